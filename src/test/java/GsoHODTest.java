/*
 * Starts a line-based LogonHost and GsoHOD.main on free local ports in daemon threads, then drives
 * GsoHOD over real sockets. Each test then inspects the shared SessionList and the session windows
 * directly. Server state lives for the whole class, so each test uses its own user from the users
 * file to keep sessions apart. Requests whose work goes to GsoCommand return only once the host
 * dialogue in the LSF script has finished.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.eNetwork.ECL.ECLAppletInterface;
import com.ibm.eNetwork.ECL.ECLSession;
import com.ibm.eNetwork.beans.HOD.MacroManager;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.CleanupMode;
import org.junit.jupiter.api.io.TempDir;

/** Requests to a GsoHOD started here, its sessions on a LogonHost started here. */
class GsoHODTest
{
	static final String LSF = "VERSION:\nLOGON:\nSTART: USERID:\nDATA_SEND: &USERID@E\nLOOK_FOR: PASSWORD:\n"
			+ "DATA_SEND: &PTKTPW@E\nPAUSE: 1\nQUERY_BAD_USER: INVALID USERID\nQUERY_BAD_PW: INVALID PASSWORD\n"
			+ "QUERY_EXP_PW: PASSWORD EXPIRED\nLOOK_FOR: READY\nSTOP:\nCHANGEPW:\nSTART: READY\n"
			+ "DATA_SEND: PASSWORD &PTKTPW &NEWPW@E\nPAUSE: 1\nQUERY_BAD_PW: INVALID PASSWORD\n"
			+ "LOOK_FOR: PASSWORD CHANGED\nSTOP:\nLOGOFF:\nSTART: READY\nDATA_SEND: LOGOFF@E\nSTOP:\nEND_FILE:\n";

	/**
	 * NEVER keeps the trace, records and macro files after the run.
	 */
	@TempDir(cleanup = CleanupMode.NEVER)
	static Path dir;
	static File users;
	static String hostPort;
	static int port;

	@BeforeAll
	static void start() throws Exception
	{
		users = dir.resolve("users").toFile();
		// One "user password" pair a line, with "expired" marking carol; the CHANGEPW test later
		// finds dave's line rewritten in this file.
		Files.writeString(users.toPath(), "alice secret\nbob secret\ncarol old expired\ndave old\n"
				+ "erin pw\nfrank pw\ngina pw\nhank pw\nivy pw\njack pw\nkate pw\nliam pw\nmia pw\n");
		Files.writeString(dir.resolve("host.lsf"), LSF);
		// Port 0 lets the system pick a free port.
		ServerSocket host = new ServerSocket(0);
		hostPort = String.valueOf(host.getLocalPort());
		daemon(() -> LogonHost.serve(host, users.getPath()));
		// GsoHOD.main opens its own ServerSocket from a number, so a free port is found here and
		// released first.
		ServerSocket free = new ServerSocket(0);
		port = free.getLocalPort();
		free.close();
		daemon(() -> GsoHOD.main(new String[] { String.valueOf(port), "HOD1", dir.toString() }));
		// Connects until GsoHOD accepts, so no test runs before the server is listening.
		waitFor(() -> {
			try (Socket s = new Socket("localhost", port))
			{
				return true;
			} catch (Exception e)
			{
				return false;
			}
		});
	}

	/**
	 * Lets the lambdas throw checked exceptions; daemon wraps them in RuntimeException.
	 */
	interface Task
	{
		void run() throws Exception;
	}

	/**
	 * Daemon threads, so the endless accept loops do not keep the JVM running after the tests.
	 */
	static void daemon(Task task)
	{
		Thread thread = new Thread(() -> {
			try
			{
				task.run();
			} catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// Polls up to 300 times at 50 ms, about 15 seconds, then asserts the condition once more.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	static String request(String lines) throws Exception
	{
		try (Socket socket = new Socket("localhost", port))
		{
			OutputStream out = socket.getOutputStream();
			// The trailing empty line ends the request; readAllBytes then returns only when the
			// server side closes the stream.
			out.write((lines + "\n\n").getBytes());
			out.flush();
			return new String(socket.getInputStream().readAllBytes());
		}
	}

	static String request(String user, String command, String more) throws Exception
	{
		// more starts with a newline when given, and LSFPATH points at host.lsf in the temp
		// directory.
		return request("USERID=" + user + "\nSYSTEMID=localhost\nDESTPORT=" + hostPort + "\nHODID=HOD1\nCOMMAND="
				+ command + "\nLSFPATH=" + dir.resolve("host.lsf") + more);
	}

	static String logon(String user, String password) throws Exception
	{
		return request(user, "LOGON", "\nPASSWORD=" + password + "\nTERMTYPE=1");
	}

	static String status(String user) throws Exception
	{
		return request(user, "STATUS", "");
	}

	static GsoHODSession session(String user)
	{
		// Reads the shared list directly; fails with a NullPointerException if the user has no
		// session.
		return GsoHOD._list.getSession("localhost", hostPort, user).getSession();
	}

	/**
	 * Searches every menu of the frame by label and returns null when nothing matches.
	 */
	static MenuItem item(GsoHODSession session, String label)
	{
		MenuBar bar = session.getFrame().getMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
		{
			Menu menu = bar.getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++)
			{
				if (menu.getItem(j).getLabel().equals(label))
				{
					return menu.getItem(j);
				}
			}
		}
		return null;
	}

	static void choose(GsoHODSession session, String label)
	{
		// Delivers the event straight to the session, without a real click.
		session.actionPerformed(new ActionEvent(item(session, label), ActionEvent.ACTION_PERFORMED, label));
	}

	/**
	 * Returns the first Button whose action command matches, else null.
	 */
	static Component find(Component[] components, String command)
	{
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof Button && ((Button) components[i]).getActionCommand().equals(command))
			{
				return components[i];
			}
		}
		return null;
	}

	static void press(MacroManager macros, String command)
	{
		Button button = (Button) find(macros.getComponents(), command);
		// Calls only the first action listener of the button.
		button.getActionListeners()[0].actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, command));
	}

	@Test
	void startBeginsTheTraceAndStatusAnswersNotFound() throws Exception
	{
		assertTrue(Files.readString(dir.resolve("GsoHOD.trc")).contains("EXECUTION BEGINS"));
		assertEquals("RETURNCODE=0\nSTATUS=NOT_FOUND\n", status("nobody"));
	}

	@Test
	void logonOpensASessionWindowAndLogsTheUserOn() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("alice", "secret"));
		assertEquals("RETURNCODE=0\nSTATUS=LOGGED_ON\n", status("alice"));
		assertTrue(session("alice").getFrame().isShowing());
		assertTrue(session("alice").getTerminal().getECLSession().GetPS().getText().contains("READY"));
	}

	@Test
	void logonAnswersABadPasswordAnUnknownUserAndAnExpiredPassword() throws Exception
	{
		// A bad password gives 90 with message 69; the session for bob then has to reach RECYCLED.
		assertTrue(logon("bob", "wrong").startsWith("RETURNCODE=90\nMESSAGE=69\n"));
		waitFor(() -> GsoHOD._list.getStatus("localhost", hostPort, "bob") == SessionList.RECYCLED);
		// An unknown user gives 91 with message 70, and an expired password gives 99 with message
		// 68.
		assertTrue(logon("nobody2", "x").startsWith("RETURNCODE=91\nMESSAGE=70\n"));
		assertTrue(logon("carol", "old").startsWith("RETURNCODE=99\nMESSAGE=68\n"));
	}

	@Test
	void changePasswordOnALoggedOnSession() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("dave", "old"));
		assertEquals("RETURNCODE=0\n", request("dave", "CHANGEPW", "\nPASSWORD=old\nNEWPW=newer"));
		assertTrue(Files.readString(users.toPath()).contains("dave newer\n"));
		// After CHANGEPW the session returns from BUSY to LOGGED_ON.
		waitFor(() -> GsoHOD._list.getStatus("localhost", hostPort, "dave") == SessionList.LOGGED_ON);
	}

	@Test
	void logoffLetsTheHostDropTheLineAndTheSessionCloses() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("erin", "pw"));
		assertEquals("RETURNCODE=0\n", request("erin", "LOGOFF", ""));
		// After LOGOFF the host closes the line, and the session leaves the list.
		waitFor(() -> GsoHOD._list.getSession("localhost", hostPort, "erin") == null);
		assertEquals("RETURNCODE=0\nSTATUS=NOT_FOUND\n", status("erin"));
	}

	@Test
	void forcedLogoffClosesTheSessionAtOnce() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("frank", "pw"));
		GsoHODSession session = session("frank");
		assertEquals("RETURNCODE=0\n", request("frank", "FLOGOFF", ""));
		assertEquals("RETURNCODE=0\nSTATUS=NOT_FOUND\n", status("frank"));
		// FLOGOFF disposes of the frame, so it is no longer displayable.
		assertFalse(session.getFrame().isDisplayable());
	}

	@Test
	void recycleRestartsTheConnection() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("gina", "pw"));
		assertEquals("RETURNCODE=0\n", request("gina", "RECYCLE", ""));
		assertEquals("RETURNCODE=0\nSTATUS=RECYCLED\n", status("gina"));
		// After RECYCLE the terminal is connected again and the host shows its USERID: prompt.
		assertTrue(session("gina").getTerminal().isCommStarted());
		waitFor(() -> session("gina").getTerminal().getECLSession().GetPS().getText().startsWith("USERID: "));
	}

	@Test
	void refusalsOfFieldsAndSessionStates() throws Exception
	{
		// The first request lacks most fields, but USERID is checked first, so only its literal
		// comes back.
		assertEquals("RETURNCODE=80\nLITERAL=USERID must be specified.\n", request("SYSTEMID=localhost\nDESTPORT=1"));
		assertEquals("RETURNCODE=80\nLITERAL=HODID is incorrect.\n",
				request("USERID=a\nSYSTEMID=localhost\nDESTPORT=1\nHODID=OTHER\nCOMMAND=STATUS"));
		// PASSWORD is given but NEWPW is not, so gsohod_10 answers before any session lookup.
		assertEquals("RETURNCODE=80\nLITERAL=NEWPW must be specified.\n", request("mia", "CHANGEPW", "\nPASSWORD=pw"));
		assertEquals("RETURNCODE=80\nLITERAL=TERMTYPE must equal 1, 2, 3, or 4.\n",
				request("mia", "LOGON", "\nPASSWORD=pw\nTERMTYPE=5"));
		assertEquals("RETURNCODE=80\nLITERAL=The session must exist before a change password can be issued.\n",
				request("mia", "CHANGEPW", "\nPASSWORD=pw\nNEWPW=x"));
		assertEquals("RETURNCODE=80\nLITERAL=A recycle was issued to a nonexistent session.\n",
				request("mia", "RECYCLE", ""));
		assertEquals("RETURNCODE=80\nLITERAL=UNKNOWN requestType received.  Request Type = REBOOT  "
				+ "Session State = NOT_FOUND.\n", request("mia", "REBOOT", ""));
	}

	@Test
	void settingsSavedInOneSessionComeBackInTheNext() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("hank", "pw"));
		GsoHODSession session = session("hank");
		CheckboxMenuItem rule = (CheckboxMenuItem) item(session, "Rule");
		rule.setState(true);
		session.itemStateChanged(new ItemEvent(rule, ItemEvent.ITEM_STATE_CHANGED, "Rule", ItemEvent.SELECTED));
		assertTrue(session.getScreen().isRule());
		// The record is written after the Rule change; its time is kept so the rewrite at FLOGOFF
		// can be detected.
		File record = dir.resolve("hank.localhost." + hostPort).toFile();
		waitFor(() -> record.exists());
		long saved = record.lastModified();
		assertEquals("RETURNCODE=0\n", request("hank", "FLOGOFF", ""));
		waitFor(() -> record.lastModified() != saved);
		// openSession feeds this SESSION line back, so the next logon starts with the rule on and
		// its menu item checked.
		assertTrue(Files.readString(record.toPath()).contains("SESSION=rule=true\n"));
		assertEquals("RETURNCODE=0\n", logon("hank", "pw"));
		assertTrue(session("hank").getScreen().isRule());
		assertTrue(((CheckboxMenuItem) item(session("hank"), "Rule")).getState());
	}

	@Test
	void macrosAreRecordedPlayedListedAndDeleted() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("ivy", "pw"));
		GsoHODSession session = session("ivy");
		MacroManager macros = session.getMacroManager();
		((TextField) macros.getComponent(1)).setText("hello");
		press(macros, "Record");
		KeyListener keys = session.getScreen().getKeyListeners()[0];
		for (char c : "HELLO".toCharArray())
		{
			keys.keyPressed(new KeyEvent(session.getScreen(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, c));
			keys.keyTyped(new KeyEvent(session.getScreen(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
		}
		keys.keyPressed(new KeyEvent(session.getScreen(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		press(macros, "Record");
		// The recorded keys are saved in hello.mac as HELLO followed by [enter].
		assertTrue(Files.readString(dir.resolve("hello.mac")).contains("code=HELLO[enter]"));
		assertEquals("hello", ((Choice) macros.getComponent(0)).getItem(0));
		press(macros, "Play");
		// Splitting with limit -1 gives length 3 exactly when the screen text holds INVALID
		// COMMAND twice.
		waitFor(() -> session.getTerminal().getECLSession().GetPS().getText().split("INVALID COMMAND", -1).length == 3);
		press(macros, "Delete");
		assertFalse(dir.resolve("hello.mac").toFile().exists());
		assertEquals(0, ((Choice) macros.getComponent(0)).getItemCount());
	}

	@Test
	void aBoxSelectionTurnsCutAndCopyOnAndCopyPutsItsText() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("jack", "pw"));
		GsoHODSession session = session("jack");
		Component screen = (Component) session.getScreen();
		// One cell wide if the screen draws in Monospaced 14; dragging from x=1 to 6*width+1 on
		// the first row then covers seven cells, the text USERID:.
		int width = screen.getFontMetrics(new Font("Monospaced", Font.PLAIN, 14)).charWidth('M');
		assertFalse(item(session, "Copy").isEnabled());
		screen.getMouseListeners()[0].mousePressed(new MouseEvent(screen, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
		screen.getMouseMotionListeners()[0].mouseDragged(
				new MouseEvent(screen, MouseEvent.MOUSE_DRAGGED, 0, 0, 6 * width + 1, 1, 0, false));
		screen.getMouseListeners()[0].mouseReleased(
				new MouseEvent(screen, MouseEvent.MOUSE_RELEASED, 0, 0, 6 * width + 1, 1, 1, false));
		assertTrue(item(session, "Cut").isEnabled());
		assertTrue(item(session, "Copy").isEnabled());
		choose(session, "Copy");
		assertEquals("USERID:",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	void disconnectAndConnectFromTheCommunicationMenu() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("kate", "pw"));
		GsoHODSession session = session("kate");
		choose(session, "Disconnect");
		assertFalse(session.getTerminal().isCommStarted());
		assertTrue(item(session, "Connect").isEnabled());
		choose(session, "Connect");
		assertTrue(session.getTerminal().isCommStarted());
		assertFalse(item(session, "Connect").isEnabled());
		// After five seconds the list must still hold the same session object, not a replacement.
		Thread.sleep(5000);
		assertSame(session, session("kate"));
	}

	@Test
	void aScreenSizeDecisionRestartsTheSession() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("liam", "pw"));
		GsoHODSession session = session("liam");
		// Screen size "5" is expected to give a 132-column presentation space while staying
		// connected.
		session.setDecisionValues("Screen Size", "5");
		new Dialog(session.getFrame()).add(session._decision);
		session._decision.tryToExecute();
		assertEquals("5", session.getTerminal().getScreenSize());
		assertEquals(132, session.getTerminal().getECLSession().GetPS().getCols());
		assertTrue(session.getTerminal().isCommStarted());
	}

	static ECLSession appletSession;

	/**
	 * Stores the ECLSession passed to init, so the test can check which session the applet
	 * received.
	 */
	public static class Applet implements ECLAppletInterface
	{
		public void init(ECLSession session)
		{
			appletSession = session;
		}
	}

	@Test
	void colourRemapDefaultsAndAUserApplet() throws Exception
	{
		assertEquals("RETURNCODE=0\n", logon("mia", "pw"));
		GsoHODSession session = session("mia");
		// 0xFF0000 is 16711680, which accept stores as the decimal string of fgGN; Default removes
		// the key again.
		session.getColorRemap().setFgColor("fgGN", 0xFF0000);
		session.getColorRemap().accept();
		assertEquals("16711680", session.getTerminal().getSession().getProperties().getProperty("fgGN"));
		Button defaults = (Button) find(session.getColorRemap().getComponents(), "Default");
		defaults.getActionListeners()[0].actionPerformed(new ActionEvent(defaults, ActionEvent.ACTION_PERFORMED, "Default"));
		assertEquals(null, session.getTerminal().getSession().getProperties().getProperty("fgGN"));
		new Dialog(session.getFrame()).add(session._applet);
		// Nested classes are loaded by their binary name with '$'; Enter in the field runs the
		// applet.
		session._applet.appletName.setText("GsoHODTest$Applet");
		TextField field = session._applet.appletName;
		field.getKeyListeners()[0].keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		assertSame(session.getTerminal().getECLSession(), appletSession);
	}
}
