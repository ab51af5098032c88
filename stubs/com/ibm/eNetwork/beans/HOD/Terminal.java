// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import com.ibm.eNetwork.ECL.ECLSession;
import com.ibm.eNetwork.beans.HOD.event.ColorRemapListener;
import com.ibm.eNetwork.beans.HOD.event.CommEvent;
import com.ibm.eNetwork.beans.HOD.event.CommListener;
import com.ibm.eNetwork.beans.HOD.event.SendKeyEvent;
import com.ibm.eNetwork.beans.HOD.event.SendKeyListener;

import java.beans.PropertyVetoException;
import java.util.Properties;
import java.util.Vector;

/** The screen of a Session; it connects at creation when autoConnect. */
public class Terminal extends Screen implements SendKeyListener, ColorRemapListener
{
	private Session session;
	private Vector commListeners = new Vector();

	public Terminal(Properties props)
	{
		super(props);
		session = new Session(props, this);
		ps = session.getECLSession().GetPS();
		if (session.isAutoConnect())
		{
			session.startCommunication();
		}
	}

	public Session getSession() { return session; }

	public ECLSession getECLSession() { return session.getECLSession(); }

	public String getSessionID() { return props.getProperty("sessionID", ""); }

	public boolean isCommStarted() { return session.getECLSession().isCommStarted(); }

	public void startCommunication() { session.startCommunication(); }

	public void stopCommunication() { session.stopCommunication(); }

	public void addCommListener(CommListener listener) { commListeners.addElement(listener); }

	public void removeCommListener(CommListener listener) { commListeners.removeElement(listener); }

	void fireCommEvent()
	{
		CommEvent event = new CommEvent(this);
		Vector copy = (Vector) commListeners.clone();
		for (int i = 0; i < copy.size(); i++)
		{
			((CommListener) copy.elementAt(i)).CommEvent(event);
		}
		repaint();
	}

	public void dispose()
	{
		commListeners.removeAllElements();
		stopCommunication();
	}

	public void sendKeys(SendKeyEvent event)
	{
		sendToHost(event.getKeys());
	}

	public String getNumeralShape() { return session.getNumeralShape(); }
	public String getScreenSize() { return session.getScreenSize(); }
	public String getTextOrientation() { return session.getTextOrientation(); }
	public String getTextType() { return session.getTextType(); }
	public String getVTTerminalType() { return session.getVTTerminalType(); }
	public boolean isAutoConnect() { return session.isAutoConnect(); }
	public boolean isAutoReconnect() { return session.isAutoReconnect(); }
	public boolean isNumericFieldLock() throws PropertyVetoException { return session.isNumericFieldLock(); }
	public boolean isSSL() { return session.isSSL(); }
	public boolean isSSLServerAuthentication() { return session.isSSLServerAuthentication(); }
	public boolean isTNEnhanced() { return session.isTNEnhanced(); }
	public boolean isVTAutowrap() { return session.isVTAutowrap(); }
	public boolean isVTBackspace() { return session.isVTBackspace(); }
	public boolean isVTCursor() { return session.isVTCursor(); }
	public boolean isVTKeypad() { return session.isVTKeypad(); }
	public boolean isVTLocalEcho() { return session.isVTLocalEcho(); }
	public boolean isVTNewLine() { return session.isVTNewLine(); }
}
