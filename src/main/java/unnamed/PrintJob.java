package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public interface PrintJob {

	/**
	 * Return the current page format settings.
	 */
	PageFormat getPageFormat();

	/**
	 * Return a validated PageFormat object for the given one.
	 */
	PageFormat validatePage(PageFormat page);

	/**
	 * Print the given Pageable.
	 */
	boolean printPageable(Pageable pageable);

	/**
	 * Print the given Printable.
	 */
	boolean printPrintable(Printable printable);

}
