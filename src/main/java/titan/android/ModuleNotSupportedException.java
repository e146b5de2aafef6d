/*
 * Checked exception with an optional detail message; it adds no state of its own.
 */
package titan.android;

public class ModuleNotSupportedException extends Exception{
	private static final long serialVersionUID = 1L;

	public ModuleNotSupportedException(){
	}
	public ModuleNotSupportedException(String detailMessage){
		super(detailMessage);
	}
}
