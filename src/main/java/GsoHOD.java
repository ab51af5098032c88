/*
 * Runs a request server for session windows: main reads the port, this target's HODID and a
 * working directory, builds the trace, message, save and SessionList objects shared by all
 * threads, then starts one GsoHOD thread per accepted connection. Each thread reads KEY=VALUE
 * lines, checks the fields, looks up the session state in the shared list and either refuses,
 * answers at once, or marks the session BUSY and hands it to a GsoCommand thread that writes the
 * answer. New sessions are built by openSession from a persistent record file, if one exists.
 */
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * GsoHOD, the Host On-Demand emulator target of the global sign-on service.
 *
 *    java GsoHOD <port> <HODID> <path> [-save]
 *
 * Each request is one TCP connection: KEY=VALUE lines up to an empty line or
 * the end of the stream, answered on the same connection by a UResponse.
 */
public class GsoHOD extends Thread
{
	/**
	 * Indexed by the status SessionList.getStatus returns, so the order must match the values of
	 * NOT_FOUND, BUSY, RECYCLED and LOGGED_ON.
	 */
	private static final String[] STATES = { "NOT_FOUND", "BUSY", "RECYCLED", "LOGGED_ON" };

	// The persistent record prefixes, in the order of the GsoHODSession constructor
	private static final String[] PREFIXES = { "SESSION", "KEYPAD", "KEYMAP", "COLORMAP", "MACRO", "XFER" };

	/**
	 * Set once in main before the accept loop starts, then only read by the request threads; _list
	 * is package-visible so tests can inspect sessions.
	 */
	private static String _hodID;
	private static UTrace _traceObject;
	private static UMessage _msgObject;
	static SessionList _list;

	/**
	 * Per-connection state; _sequence, such as "[3] ", prefixes every trace line of this request.
	 */
	private Socket _socket;
	private String _sequence;

	GsoHOD(Socket socket, String sequence)
	{
		_socket = socket;
		_sequence = sequence;
	}

	public static void main(String[] args) throws IOException
	{
		// Needs at least three arguments; the separator is added so file names such as GsoHOD.trc
		// can be appended directly.
		String path = args[2];
		if (!path.endsWith(File.separator))
		{
			path = path + File.separator;
		}
		String hostName = InetAddress.getLocalHost().getHostName();

		_hodID = args[1];
		_traceObject = new UTrace(path + "GsoHOD.trc", "GsoHOD Trace - " + hostName);
		_msgObject = new UMessage(_traceObject);
		USave saveObject = new USave(path, "GsoHOD Persistent Information - " + hostName, _traceObject);
		_list = new SessionList(path, _traceObject, _msgObject, saveObject);

		// An optional fourth argument "-save" shows the save options panel before serving.
		if (args.length > 3 && args[3].equals("-save"))
		{
			saveObject.showSaveOptionsPanel(true, 0);
		}

		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
		_traceObject.log("GsoHOD " + _hodID + " listening on port " + args[0]);
		// Never returns; count only labels connections in the trace.
		for (int count = 1; true; count++)
		{
			new GsoHOD(server.accept(), "[" + count + "] ").start();
		}
	}

	public void run()
	{
		UResponse rsp;
		Properties request = new Properties();
		try
		{
			// Built first so that a failed read can still be answered; if even the streams fail,
			// the error is only traced.
			rsp = new UResponse(_socket.getOutputStream(), _socket.getInputStream(), _traceObject, _sequence);
		} catch (IOException e)
		{
			_traceObject.log(_sequence + e);
			return;
		}
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(_socket.getInputStream()));
			String line;
			// The request ends at the first empty line or at end of stream.
			while ((line = in.readLine()) != null && line.length() > 0)
			{
				int i = line.indexOf('=');
				// Lines without a key or with an empty value are dropped, so "PASSWORD=" counts as
				// missing; only the first '=' splits, so "A=b=c" gives value "b=c", and a repeated
				// key keeps its last value.
				if (i > 0 && i < line.length() - 1)
				{
					request.put(line.substring(0, i), line.substring(i + 1));
				}
			}
		} catch (IOException e)
		{
			// A read failure answers return code 80 with the gsohod_1 literal and the exception
			// text.
			rsp.buildLiteralRsp(80, _msgObject.getLiteral("gsohod_1"), e.toString());
			return;
		}
		_traceObject.commandTrace(new StringBuffer(_sequence).append(request.getProperty("COMMAND"))
				.append(" USERID=").append(request.getProperty("USERID"))
				.append(" SYSTEMID=").append(request.getProperty("SYSTEMID"))
				.append(" DESTPORT=").append(request.getProperty("DESTPORT")).toString());
		process(request, rsp);
	}

	private void process(Properties request, UResponse rsp)
	{
		String user = request.getProperty("USERID");
		String sys = request.getProperty("SYSTEMID");
		String port = request.getProperty("DESTPORT");
		String hodID = request.getProperty("HODID");
		String command = request.getProperty("COMMAND");
		String lsfPath = request.getProperty("LSFPATH");
		String password = request.getProperty("PASSWORD");
		String newPW = request.getProperty("NEWPW");
		String termType = request.getProperty("TERMTYPE");
		// LOGONC follows the same path as LOGON everywhere below.
		boolean logon = "LOGON".equals(command) || "LOGONC".equals(command);
		// Holds the literal key of the first failing check only; for example, CHANGEPW with
		// PASSWORD but no NEWPW stops at gsohod_10, and TERMTYPE "12" fails gsohod_12 because it
		// must be one character of 1 to 4.
		String error = null;
		String detail = null;

		// Check the fields in the order of the GsoHODLiteral texts
		if (user == null)
			error = "gsohod_2";
		else if (sys == null)
			error = "gsohod_3";
		else if (port == null)
			error = "gsohod_4";
		else if (hodID == null)
			error = "gsohod_5";
		else if (!hodID.equals(_hodID))
			error = "gsohod_6";
		else if (command == null)
			error = "gsohod_7";
		else if ((logon || command.equals("CHANGEPW") || command.equals("LOGOFF")) && lsfPath == null)
			error = "gsohod_8";
		else if ((logon || command.equals("CHANGEPW")) && password == null)
			error = "gsohod_9";
		else if (command.equals("CHANGEPW") && newPW == null)
			error = "gsohod_10";
		else if (logon && termType == null)
			error = "gsohod_11";
		else if (logon && !(termType.length() == 1 && "1234".indexOf(termType) >= 0))
			error = "gsohod_12";
		else
		{
			// The host name is resolved only after every field passes; failure gives gsohod_13
			// with the resolver's message as detail.
			try
			{
				InetAddress.getByName(sys);
			} catch (UnknownHostException e)
			{
				error = "gsohod_13";
				detail = e.getMessage();
			}
		}
		if (error != null)
		{
			rsp.buildLiteralRsp(80, _msgObject.getLiteral(error), detail);
			return;
		}

		// Only LOGGED_ON and RECYCLED count as existing; the anchor can still come back null,
		// which each branch below refuses.
		int status = _list.getStatus(sys, port, user);
		boolean exists = (status == SessionList.LOGGED_ON || status == SessionList.RECYCLED);
		SessionContainer anchor = exists ? _list.getSession(sys, port, user) : null;

		if (logon)
		{
			// For NOT_FOUND, a container is located and given a new window; a null container means
			// refusal 14, BUSY gives 15, and any other non-existing state gives 16.
			if (status == SessionList.NOT_FOUND)
			{
				anchor = _list.locateSession(sys, port, user, termType);
				if (anchor != null)
				{
					anchor.setSession(openSession(anchor, sys, port, termType));
				}
			} else if (!exists)
			{
				refuse(rsp, (status == SessionList.BUSY) ? 15 : 16);
				return;
			}
			if (anchor == null)
			{
				refuse(rsp, 14);
				return;
			}
			// A logon on a LOGGED_ON or RECYCLED session reuses that session.
			startCommand(anchor, command, user, password, lsfPath, newPW, sys, rsp);
		} else if (command.equals("CHANGEPW") || command.equals("LOGOFF"))
		{
			// Refusals are offsets from a base: NOT_FOUND gives first, BUSY first+1, a missing
			// anchor first+2, otherwise first+3; for example, CHANGEPW on NOT_FOUND gives
			// gsohod_17.
			int first = command.equals("CHANGEPW") ? 17 : 21;
			if (!exists)
			{
				refuse(rsp, (status == SessionList.NOT_FOUND) ? first : (status == SessionList.BUSY) ? first + 1 : first + 3);
			} else if (anchor == null)
			{
				refuse(rsp, first + 2);
			} else
			{
				startCommand(anchor, command, user, password, lsfPath, newPW, sys, rsp);
			}
		} else if (command.equals("FLOGOFF") || command.equals("RECYCLE"))
		{
			// FLOGOFF uses 25 to 27 and RECYCLE 28 to 30; for example, RECYCLE on NOT_FOUND gives
			// gsohod_28.
			int first = command.equals("FLOGOFF") ? 25 : 28;
			if (!exists || anchor == null)
			{
				refuse(rsp, (status == SessionList.NOT_FOUND) ? first : (status == SessionList.BUSY) ? first + 1 : first + 2);
			} else if (command.equals("FLOGOFF"))
			{
				// Closes at once and answers 0 here, with no GsoCommand and no host dialogue.
				anchor.getSession().closeSession();
				rsp.buildRsp(0);
			} else
			{
				// Restarts the connection of the same terminal and answers 0 without waiting for
				// the host.
				anchor.getSession().getTerminal().stopCommunication();
				anchor.getSession().getTerminal().startCommunication();
				rsp.buildRsp(0);
			}
		} else if (command.equals("STATUS"))
		{
			rsp.buildStatusRsp(0, STATES[status]);
		} else
		{
			// An unknown command is reported with its name and the current state, such as REBOOT
			// with NOT_FOUND.
			rsp.buildLiteralRsp(80, _msgObject.getLiteral("gsohod_31"), command, STATES[status]);
		}
	}

	/**
	 * Every refusal uses return code 80 and the literal "gsohod_" plus the number.
	 */
	private void refuse(UResponse rsp, int number)
	{
		rsp.buildLiteralRsp(80, _msgObject.getLiteral("gsohod_" + number));
	}

	/**
	 * BUSY is set before the thread starts, so other requests for this session are refused while
	 * it runs; the answer is written later by GsoCommand through rsp.
	 */
	private void startCommand(SessionContainer anchor, String command, String user, String password,
			String lsfPath, String newPW, String sys, UResponse rsp)
	{
		anchor.setStatus(SessionList.BUSY);
		rsp.setAnchor(anchor);
		new GsoCommand(anchor.getSession(), command, user, password, lsfPath, password, newPW, sys, _sequence, rsp)
				.start();
	}

	// A new session window, set as its persistent record <path><user>.<host>.<port> left it
	private GsoHODSession openSession(SessionContainer anchor, String sys, String port, String termType)
	{
		// One Properties object per entry of PREFIXES, so index k matches the constructor argument
		// for PREFIXES[k].
		Properties[] properties = new Properties[PREFIXES.length];
		for (int k = 0; k < PREFIXES.length; k++)
		{
			properties[k] = new Properties();
		}
		// Stays null if there is no record or it has no ATTRIBUTE=Rectangle line.
		Rectangle rectangle = null;
		try
		{
			// For example, user hank on localhost port 2323 reads <path>hank.localhost.2323.
			BufferedReader in = new BufferedReader(new FileReader(
					new StringBuffer(_list.getPath()).append(anchor.getUser()).append(".").append(sys)
							.append(".").append(port).toString()));
			String line;
			while ((line = in.readLine()) != null)
			{
				int i = line.indexOf('=');
				// Record lines have the form PREFIX=KEY=VALUE; lines with fewer than two '=' are
				// skipped, and the value may hold more '='.
				int j = line.indexOf('=', i + 1);
				if (i < 0 || j < 0)
				{
					continue;
				}
				String prefix = line.substring(0, i);
				String key = line.substring(i + 1, j);
				// The rectangle value is four '='-separated integers, given in order as x, y,
				// width and height; ATTRIBUTE is not in PREFIXES, so it only sets the rectangle.
				if (prefix.equals("ATTRIBUTE") && key.equals("Rectangle"))
				{
					UDelimitedString r = new UDelimitedString(line.substring(j + 1), "=");
					rectangle = new Rectangle(r.getIntegerValue(0), r.getIntegerValue(1),
							r.getIntegerValue(2), r.getIntegerValue(3));
				}
				// For example, "SESSION=rule=true" puts rule=true into properties[0]; unknown
				// prefixes are ignored.
				for (int k = 0; k < PREFIXES.length; k++)
				{
					if (PREFIXES[k].equals(prefix))
					{
						properties[k].put(key, line.substring(j + 1));
					}
				}
			}
			in.close();
		} catch (IOException e)
		{
			// A missing or unreadable record is not an error: the window opens with defaults.
			_traceObject.log(_sequence + "No persistent record: " + e.getMessage());
		}
		// Set after reading, so the requested host, port and terminal type override any saved
		// values.
		properties[0].put("host", sys);
		properties[0].put("port", port);
		properties[0].put("sessionType", termType);
		return new GsoHODSession(properties[0], properties[1], properties[2], properties[3],
				properties[4], properties[5], anchor, rectangle);
	}
}
