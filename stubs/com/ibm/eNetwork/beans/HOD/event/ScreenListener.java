// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD.event;

import java.util.EventListener;

public interface ScreenListener extends EventListener
{
	void boxSelected(ScreenEvent event);

	void boxUnSelected(ScreenEvent event);

	void URLSelected(ScreenEvent event);
}
