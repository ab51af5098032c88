// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import com.ibm.eNetwork.ECL.ECLCommNotify;
import com.ibm.eNetwork.ECL.ECLConnection;
import com.ibm.eNetwork.ECL.ECLErr;
import com.ibm.eNetwork.ECL.ECLSession;

import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * A host session (sessionType "1" 3270, "2" 5250, "3" VT, "4" CICS): its
 * settings in its Properties and its line to the host, whose changes reach
 * the Terminal's CommListeners.
 */
public class Session extends HODBean implements ECLCommNotify
{
	private static final String CODE_PAGES = "037 273 277 278 280 284 285 297 420 424 500 803 838 870 871 875 924 "
			+ "930 933 935 937 939 1025 1026 1047 1112 1122 1123 1140 1141 1142 1143 1144 1145 1146 1147 1148 1149";
	private static final String VT_CODE_PAGES = "1011 1012 1020 1021 1023 1100 1101 1102 1103 1104 1105 1106";

	private Terminal terminal;
	private ECLSession eclSession;

	Session(Properties props, Terminal terminal)
	{
		super(props);
		this.terminal = terminal;
		eclSession = new ECLSession(props)
		{
			protected void received(String text)
			{
				super.received(text);
				Session.this.terminal.repaint();
			}
		};
		eclSession.RegisterCommEvent(this, false);
	}

	public static Enumeration listCodePages(String sessionType)
	{
		return new StringTokenizer("3".equals(sessionType) ? VT_CODE_PAGES : CODE_PAGES);
	}

	public static Enumeration listScreenSizes(String sessionType)
	{
		return new StringTokenizer("2 3 4 5 6");
	}

	public static Enumeration listVTTerminalTypes()
	{
		return new StringTokenizer("1 2 3 4");
	}

	public static Enumeration listNumeralShapes()
	{
		return new StringTokenizer("CONTEXTUAL NOMINAL NATIONAL");
	}

	public static Enumeration listTextTypes()
	{
		return new StringTokenizer("VISUAL LOGICAL");
	}

	public static Enumeration listTextOrientations()
	{
		return new StringTokenizer("LEFTTORIGHT RIGHTTOLEFT");
	}

	public ECLSession getECLSession()
	{
		return eclSession;
	}

	public void startCommunication()
	{
		eclSession.startCommunication();
	}

	public void stopCommunication()
	{
		eclSession.stopCommunication();
	}

	public void NotifyEvent(ECLConnection connection, boolean connected)
	{
		terminal.fireCommEvent();
	}

	public void NotifyStop(ECLConnection connection, int reason)
	{
	}

	public void NotifyError(ECLConnection connection, ECLErr error)
	{
	}

	public String getSessionType() { return props.getProperty("sessionType", "1"); }

	public String getCodePage() { return props.getProperty("codePage", "3".equals(getSessionType()) ? "1100" : "037"); }
	/**
	 * This stub only stores the code page. In Host On-Demand the code page decides how host
	 * characters are translated, but this stub's connection always uses ISO-8859-1.
	 */
	public void setCodePage(String value) throws PropertyVetoException { props.put("codePage", value); }

	public String getLUName() { return props.getProperty("LUName", ""); }
	public void setLUName(String value) throws PropertyVetoException { props.put("LUName", value); }

	public String getScreenSize() { return props.getProperty("screenSize", "2"); }
	public void setScreenSize(String value) throws PropertyVetoException
	{
		props.put("screenSize", value);
		eclSession.GetPS().setScreenSize(value);
		terminal.invalidate();
	}

	public String getNumeralShape() { return props.getProperty("numeralShape", "NOMINAL"); }
	public void setNumeralShape(String value) throws PropertyVetoException { props.put("numeralShape", value); }

	public String getTextType() { return props.getProperty("textType", "VISUAL"); }
	public void setTextType(String value) throws PropertyVetoException { props.put("textType", value); }

	public String getTextOrientation() { return props.getProperty("textOrientation", "LEFTTORIGHT"); }
	public void setTextOrientation(String value) throws PropertyVetoException { props.put("textOrientation", value); }

	public String getVTTerminalType() { return props.getProperty("VTTerminalType", "1"); }
	public void setVTTerminalType(String value) throws PropertyVetoException { props.put("VTTerminalType", value); }

	public boolean isAutoConnect() { return flag(props, "autoConnect", true); }
	public void setAutoConnect(boolean value) throws PropertyVetoException { props.put("autoConnect", String.valueOf(value)); }

	public boolean isAutoReconnect() { return flag(props, "autoReconnect", false); }
	public void setAutoReconnect(boolean value) throws PropertyVetoException { props.put("autoReconnect", String.valueOf(value)); }

	public boolean isTNEnhanced() { return flag(props, "TNEnhanced", false); }
	/**
	 * This stub only stores the flag. Host On-Demand uses it to turn on TN3270E negotiation, which
	 * this stub's connection never performs.
	 */
	public void setTNEnhanced(boolean value) throws PropertyVetoException { props.put("TNEnhanced", String.valueOf(value)); }

	public boolean isSSL() { return flag(props, "SSL", false); }
	/**
	 * This stub only stores the flag: its connection is always a plain socket. Host On-Demand
	 * connects over SSL when the flag is set.
	 */
	public void setSSL(boolean value) throws PropertyVetoException { props.put("SSL", String.valueOf(value)); }

	public boolean isSSLServerAuthentication() { return flag(props, "SSLServerAuthentication", false); }
	public void setSSLServerAuthentication(boolean value) throws PropertyVetoException { props.put("SSLServerAuthentication", String.valueOf(value)); }

	public boolean isNumericFieldLock() { return flag(props, "numericFieldLock", false); }
	public void setNumericFieldLock(boolean value) throws PropertyVetoException { props.put("numericFieldLock", String.valueOf(value)); }

	public boolean isVTNewLine() { return flag(props, "VTNewLine", false); }
	public void setVTNewLine(boolean value) throws PropertyVetoException { props.put("VTNewLine", String.valueOf(value)); }

	public boolean isVTBackspace() { return flag(props, "VTBackspace", false); }
	public void setVTBackspace(boolean value) throws PropertyVetoException { props.put("VTBackspace", String.valueOf(value)); }

	public boolean isVTCursor() { return flag(props, "VTCursor", false); }
	public void setVTCursor(boolean value) throws PropertyVetoException { props.put("VTCursor", String.valueOf(value)); }

	public boolean isVTKeypad() { return flag(props, "VTKeypad", false); }
	public void setVTKeypad(boolean value) throws PropertyVetoException { props.put("VTKeypad", String.valueOf(value)); }

	public boolean isVTLocalEcho() { return flag(props, "VTLocalEcho", false); }
	public void setVTLocalEcho(boolean value) throws PropertyVetoException { props.put("VTLocalEcho", String.valueOf(value)); }

	public boolean isVTAutowrap() { return flag(props, "VTAutowrap", false); }
	public void setVTAutowrap(boolean value) throws PropertyVetoException { props.put("VTAutowrap", String.valueOf(value)); }
}
