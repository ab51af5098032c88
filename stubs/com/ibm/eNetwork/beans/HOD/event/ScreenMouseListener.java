// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD.event;

import java.awt.event.MouseEvent;
import java.util.EventListener;

/** Told of mouse clicks on a screen. */
public interface ScreenMouseListener extends EventListener
{
	void screenMouseClicked(MouseEvent event);
}
