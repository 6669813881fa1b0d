/*
 * A padded label that keeps a position index and shows selection through a highlight background.
 */
package kaixin.fanyi;

import android.content.Context;
import android.widget.TextView;

/** 顶部标签 */
public class TitleView extends TextView {

	private int index;

	public TitleView(Context context) {
		super(context);
		setPadding(20, 10, 20, 10);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/** 1 选中，0 未选中 */
	public void setSelectedState(int state) {
		setSelected(state == 1);
		// Resource id 0 removes the background when unselected.
		setBackgroundResource(state == 1 ? R.drawable.title_selected : 0);
	}
}
