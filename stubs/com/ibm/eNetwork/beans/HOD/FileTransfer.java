// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import com.ibm.eNetwork.beans.HOD.event.CommEvent;
import com.ibm.eNetwork.beans.HOD.event.CommListener;

import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

/** A plain file transfer bar: its buttons stay disabled, no transfer is made. */
public class FileTransfer extends HODPanelBean implements PropertyChangeListener, CommListener
{
	public FileTransfer(Properties props)
	{
		super(props);
		setLayout(new FlowLayout(FlowLayout.LEFT));
		addButton("Send", null).setEnabled(false);
		addButton("Receive", null).setEnabled(false);
	}

	public void CommEvent(CommEvent event)
	{
	}

	public void propertyChange(PropertyChangeEvent event)
	{
	}
}
