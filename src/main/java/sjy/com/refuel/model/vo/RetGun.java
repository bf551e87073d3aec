/*
 * Holds one gun_number together with an isSelect flag, which bean naming exposes as isSelect() and
 * setSelect(). They start as 0 and false.
 */
package sjy.com.refuel.model.vo;

public class RetGun {

	public int getGun_number() {
		return gun_number;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setGun_number(int gun_number) {
		this.gun_number = gun_number;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	private int gun_number;
	private boolean isSelect;

}
