// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.ECL;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Properties;
import java.util.Vector;

/**
 * A line to the host named by the properties "host" and "port". A line the
 * host drops counts as stopped; with "autoReconnect" it is started again once.
 */
public class ECLConnection
{
	protected Properties props;
	private Socket socket;
	private Writer out;
	private Vector notifiers = new Vector();

	public ECLConnection(Properties props)
	{
		this.props = props;
	}

	public void RegisterCommEvent(ECLCommNotify notify, boolean initEvent)
	{
		notifiers.addElement(notify);
		if (initEvent)
		{
			notify.NotifyEvent(this, isCommStarted());
		}
	}

	public synchronized boolean isCommStarted()
	{
		return socket != null;
	}

	public void startCommunication()
	{
		final Socket s = new Socket();
		synchronized (this)
		{
			if (socket != null)
			{
				return;
			}
			try
			{
				// Unlike Host On-Demand, which speaks the telnet 3270, 5250 or VT protocols to the
				// host, this stub opens a plain socket and exchanges ISO-8859-1 text, with no
				// protocol negotiation, no SSL and no code-page translation.
				s.connect(new InetSocketAddress(props.getProperty("host", "localhost"),
						Integer.parseInt(props.getProperty("port", "23"))), 10000);
				out = new OutputStreamWriter(s.getOutputStream(), "ISO-8859-1");
				socket = s;
			} catch (IOException | RuntimeException e)
			{
				return;
			}
		}
		Thread reader = new Thread(() -> read(s));
		reader.setDaemon(true);
		reader.start();
		fireNotify(true);
	}

	public void stopCommunication()
	{
		if (close(socket))
		{
			fireNotify(false);
		}
	}

	synchronized void send(String text) throws ECLErr
	{
		if (out == null)
		{
			throw new ECLErr(ECLOIA.NOT_CONNECTED, "Not connected to the host.");
		}
		try
		{
			out.write(text);
			out.flush();
		} catch (IOException e)
		{
			throw new ECLErr(2, e.toString());
		}
	}

	/** Takes the text the host sends. */
	protected void received(String text)
	{
	}

	private synchronized boolean close(Socket s)
	{
		if (s == null || s != socket)
		{
			return false;
		}
		socket = null;
		out = null;
		try
		{
			s.close();
		} catch (IOException e)
		{
		}
		return true;
	}

	private void read(Socket s)
	{
		try
		{
			Reader in = new InputStreamReader(s.getInputStream(), "ISO-8859-1");
			char[] buffer = new char[1024];
			int n;
			while ((n = in.read(buffer)) > 0)
			{
				received(new String(buffer, 0, n));
			}
		} catch (IOException e)
		{
		}
		if (close(s))
		{
			fireNotify(false);
			if (Boolean.valueOf(props.getProperty("autoReconnect", "false")).booleanValue())
			{
				try
				{
					Thread.sleep(2000);
				} catch (InterruptedException e)
				{
				}
				startCommunication();
			}
		}
	}

	private void fireNotify(boolean connected)
	{
		Vector copy = (Vector) notifiers.clone();
		for (int i = 0; i < copy.size(); i++)
		{
			((ECLCommNotify) copy.elementAt(i)).NotifyEvent(this, connected);
		}
	}
}
