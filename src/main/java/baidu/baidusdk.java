/*
 * Holds the ad placement id as one mutable static string.
 */
package baidu;

/** 百度广告位 */
public class baidusdk {
	public static String bannerid = "YOUR_AD_PLACE_ID";
}
