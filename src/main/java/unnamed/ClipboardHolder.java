/*
 * Lets code get and replace clipboard contents as an AWT Transferable.
 */
package unnamed;

import java.awt.datatransfer.Transferable;

public interface ClipboardHolder {
	public Transferable getContents();

	public void setContents(Transferable contents);
}
