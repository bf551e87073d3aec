/*
 * Callback through which the amount grids report a chosen cell.
 */
package sjy.com.refuel.balance.viewhold;

public interface InputInterface {
	public void InputData(int type,String value,int index);
}
