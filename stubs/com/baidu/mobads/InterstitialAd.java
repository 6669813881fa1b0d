// Stand-in for Baidu's ad SDK (com.baidu.mobads), an ad service that is not rebuilt here.
package com.baidu.mobads;

public class InterstitialAd {
}
