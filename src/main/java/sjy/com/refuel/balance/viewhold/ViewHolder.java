/*
 * Holds the label and input field of one amount cell.
 */
package sjy.com.refuel.balance.viewhold;

import android.widget.EditText;
import android.widget.TextView;

class ViewHolder {
		TextView mAmountTxt;
	    EditText mAmountEdt;
	}
