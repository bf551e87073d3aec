/*
 * Holds the label view of one gas type cell for reuse.
 */
package sjy.com.refuel.balance.viewhold;

import android.widget.TextView;

class OilViewHolder {
		TextView mAmountTxt;
	}
