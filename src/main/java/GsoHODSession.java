/*
 * Builds and runs one host terminal session window out of HOD beans. The constructor creates a
 * Terminal and its companion beans from separate property sets and wires them to each other and to
 * this object. It lays them out in panels and shows them in a GsoHODFrame whose menus are seeded
 * from the beans' current state. After that, this object handles screen, comm, GUI, focus, menu
 * item, action, window and color-remap events, turning menu commands into bean calls or modal
 * decision dialogs and calling the shared save object after changes. It also acts as the macro
 * store, keeping each macro as a .mac properties file in the session list's directory.
 * closeSession saves the session, tears it down in a fixed order and removes its anchor from the
 * session list.
 */
import com.ibm.eNetwork.beans.HOD.ColorRemap;
import com.ibm.eNetwork.beans.HOD.FileTransfer;
import com.ibm.eNetwork.beans.HOD.HODPanelBean;
import com.ibm.eNetwork.beans.HOD.KeyPad;
import com.ibm.eNetwork.beans.HOD.KeyRemap;
import com.ibm.eNetwork.beans.HOD.MacroIOProvider;
import com.ibm.eNetwork.beans.HOD.MacroManager;
import com.ibm.eNetwork.beans.HOD.Screen;
import com.ibm.eNetwork.beans.HOD.Terminal;
import com.ibm.eNetwork.beans.HOD.event.ColorRemapEvent;
import com.ibm.eNetwork.beans.HOD.event.ColorRemapListener;
import com.ibm.eNetwork.beans.HOD.event.CommEvent;
import com.ibm.eNetwork.beans.HOD.event.CommListener;
import com.ibm.eNetwork.beans.HOD.event.GUIEvent;
import com.ibm.eNetwork.beans.HOD.event.GUIListener;
import com.ibm.eNetwork.beans.HOD.event.ScreenEvent;
import com.ibm.eNetwork.beans.HOD.event.ScreenListener;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * One object receives every event from its beans, frame, menus and dialogs. Handlers tell events
 * apart by their source object or by comparing labels and action commands with localized text
 * fetched through _msgObject.
 */
public class GsoHODSession
	implements ScreenListener, CommListener, GUIListener, FocusListener,
			ItemListener, ActionListener, WindowListener, ColorRemapListener,
			MacroIOProvider
{

	// A record of each modifiable component
	private Terminal _terminal;
	/**
	 * The same object as _terminal, held under its Screen type. The constructor assigns it by
	 * cast, so Screen calls through either field reach one bean.
	 */
	private Screen _screen;
	private MacroManager _macroMgr;	
	private FileTransfer _fileXfer;
	private ColorRemap _colorRemap;
	private KeyRemap _keyRemap;
	private KeyPad _keyPad;
	
	// Host Session Graphic (HSG) Container Frame
	private GsoHODFrame _frame;

	// Container class for the persistant record
	private SessionContainer _anchor;

	// Application level objects
	private Rectangle _rectangle;
	/**
	 * Log prefix built as a space, the anchor's short name and ": ". For a short name "A" it is "
	 * A: ", so a log line reads " A: Session KILL in 4 seconds.".
	 */
	private String _shortName;
	/**
	 * Frame position and size. They are set from defaults or the saved rectangle in the
	 * constructor, overwritten from the frame bounds by setRectangle and by center whenever a
	 * dialog is centered over the frame, and returned by getX, getY, getWidth and getHeight.
	 */
	private int _x;
	private int _y;
	private int _width;
	private int _height;
	/**
	 * Set once in the constructor. When it stays false, _fileXfer is never created and stays null,
	 * so every method call on _fileXfer in this class is guarded by this flag, and getFileTransfer
	 * then returns null.
	 */
	private boolean _is3270 = false;

	// Event handling dialogs
	private Dialog dKeyRemap;

	/**
	 * Each dialog field is null until its dialog is first shown and gets a fresh Dialog on every
	 * showDialog call. windowClosing identifies dialogs by comparing the event source with these
	 * fields, and closeSession disposes any that are non-null.
	 */
	private Dialog dColorRemap;

	private Dialog dDecision;

	/**
	 * Loaded with setValue by the menu handlers and by setDecisionValues, then shown inside a
	 * modal dialog for settings that change through it rather than directly on the beans.
	 */
	public GsoHODDecision _decision;

	private Dialog dApplet;

	/**
	 * Panel built with a reference to this session, shown modally for the user applet command and
	 * disposed as soon as that dialog returns.
	 */
	public GsoHODApplet _applet;

	private Dialog dLuName;

	/**
	 * Panel built with a reference to this session, shown modally for the LU name command; the
	 * session is saved after each use.
	 */
	public GsoHODLuName _luname;
	
	// Main Terminal Panel
	private Panel pMain;
	/**
	 * Toolbar strip placed at the north of pMain. It holds the file-transfer bean at its north on
	 * 3270 sessions and the macro manager at its south.
	 */
	private Panel pNorth;

	// A session is a collection of HOD bean components placed in a frame.
	GsoHODSession(
			Properties sessionProperties, 
			Properties keypadProperties,
			Properties keyremapProperties,
			Properties colorremapProperties,
			Properties macroMgrProperties,
			Properties fileTransferProperties,
			SessionContainer anchor, 
			Rectangle rectangle) 
	{
		// Remember any session specific information	
		_anchor = anchor;
		// These static references are overwritten by every construction, so all sessions share the
		// trace, message and save objects of the most recently built session. They must be set
		// before the create methods run, because createMacroMgr's listMacros logs through
		// _traceObject and createFrame reads menu text from _msgObject.
		_traceObject = _anchor.getTrace();
		_msgObject = _anchor.getMessage();
		_saveObject = _anchor.getSave();
		_rectangle = rectangle;
		_shortName = new StringBuffer(" ").append(_anchor.getShortName()).append(": ").toString();
		
		// Add the shortname to the session properties as the sessionID.
		sessionProperties.put("sessionID", _anchor.getShortName());

		// Initialize the Terminal component.
		_terminal = createTerminal(sessionProperties);

		// Find our Screen object.
		_screen = (Screen) _terminal;
		
		// Is this a 3270?
		if ( _terminal.getSession().getSessionType().equals("1"))
		{
				_is3270 = true;
		}
		
		// Create KeyPad component. 
		_keyPad = createKeyPad(_terminal, keypadProperties);

		// Create KeyRemap component. 
		_keyRemap = createKeyRemap(_terminal, keyremapProperties);

		// Create ColorRemap component. 
		_colorRemap = createColorRemap(_terminal, colorremapProperties);

		// Create FileTransfer component.
		if (_is3270)
		{
			_fileXfer = createFileTransfer(_terminal, fileTransferProperties);
		}

		// Create MacroMgr component.
		_macroMgr = createMacroMgr(_terminal, macroMgrProperties);

		// Initialize Decision Dialog.
		_decision = new GsoHODDecision(_terminal.getSession(), _traceObject, _msgObject);

		// Initialize Applet Dialog.
		_applet = new GsoHODApplet(this, _traceObject, _msgObject);
		
		// Initialize LuName Dialog.
		_luname = new GsoHODLuName(this, _traceObject, _msgObject);
		
		// Update color properties.
		updateColors(_colorRemap, sessionProperties);

		// Create the "Main" Panel
		pMain = new Panel(new BorderLayout());
		
		// The terminal fills the centre of pMain, the keypad sits below it and the toolbar strip
		// above it.
		pNorth = new Panel(new BorderLayout());
		pMain.add("Center", _terminal);
		pMain.add("South", _keyPad);
		
		// Add the FileTransfer Panel
		if (_is3270)
		{
			pNorth.add("North", _fileXfer);	
		}
		
		// Add the MacroMgr Panel
		pNorth.add("South", _macroMgr);		
		pMain.add("North", pNorth);	
		
		// Set button text visible
		try
		{
			// Each setter is called with the bean's own current value, so the setting stays as it
			// is. A veto is ignored because nothing would change.
			_macroMgr.setButtonTextVisible(_macroMgr.isButtonTextVisible());
			if (_is3270)
			{
				_fileXfer.setButtonTextVisible(_fileXfer.isButtonTextVisible());
			}
		} catch (PropertyVetoException e)
		{
		}

		// Lay out the new panels
		pMain.validate();
		
		// Construct a new Frame in which to place the Components.
		_frame = createFrame(_terminal);

		// No saved rectangle: a default size is used, and the window is offset by the session's
		// position in the list so that successive sessions cascade.
		if (rectangle == null)
		{

			// Get the SIZE.
			Dimension dimension = _frame.findDisplaySize();

			// Set the DEFAULT size and position
			_width = 568;
			_height = 539;

			// Free display space is cut into 26 steps. For a 1024x768 display, i = (1024-568)/26 =
			// 17 and j = (768-539)/26 = 8, using integer division.
			int i = (dimension.width - _width) / 26;
			int j = (dimension.height - _height) / 26;

			// k is this anchor's index in the session list. With the numbers above, the session at
			// index 2 gets x = 34 and y = 16, and the first session gets (0,0).
			int k = _anchor.getList().indexOf(_anchor);

			_x = i * k;
			_y = j * k;

		} else
		{

			// Get the previous size and position
			_x = rectangle.x;
			_y = rectangle.y;
			_width = rectangle.width;
			_height = rectangle.height;

		}

		// Components are added and the frame shown only after createFrame has set up the menus.
		// Focus then goes to the screen so that typing reaches the host session.
		_frame.add("Center", pMain);
		_frame.show();
		_frame.requestFocus();
		((Screen) _terminal).requestFocus();

	}

	// Create and setup the Terminal object
	Terminal createTerminal(Properties sessionProperties)
	{

		// Construct a new Terminal object.
		Terminal terminal = null;
		try
		{
			// A failure in the Terminal constructor is only printed; the method does not rethrow
			// and goes on to register this session as screen, comm and GUI listener.
			terminal = new Terminal(sessionProperties);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Setup addListeners, etc.
		((Screen) terminal).addScreenListener(this);
		// This comm registration is the one closeSession removes before stopping communication.
		terminal.addCommListener(this);
		terminal.addGUIListener(this);

		return terminal;
	}

	// Create and setup the KeyPad
	KeyPad createKeyPad(Terminal terminal, Properties properties)
	{
		
		// Construct a new KeyPad.
		KeyPad keyPad = null;
		try
		{
			// The keypad sends its keys to the terminal and follows the terminal's property
			// changes. This session, as its focus listener, hands focus back to the screen in
			// focusGained.
			keyPad = new KeyPad(properties);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Setup SendKeyListener import from Terminal.
		keyPad.addSendKeyListener(terminal);

		// Setup PropertyChangeListener export to Terminal.
		terminal.addPropertyChangeListener(keyPad);

		// Setup FocusListener's....
		((Component) keyPad).addFocusListener(this);

		return keyPad;
	}

	// Create and setup the KeyRemap 
	KeyRemap createKeyRemap(Terminal terminal, Properties properties)
	{

		// Construct a new KeyRemap
		KeyRemap keyRemap = null;
		try
		{
			// The remap bean receives raw key events from the screen and sends the resulting keys
			// to the terminal; it also tracks terminal property changes.
			keyRemap = new KeyRemap(properties);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Setup SendKeyListener import from Terminal.
		keyRemap.addSendKeyListener(terminal);

		// Setup KeyListener import from Screen Object
		((Screen) terminal).addKeyListener(keyRemap);

		// Setup the PropertyChangeListener.
		terminal.addPropertyChangeListener(keyRemap);

		return keyRemap;
	}

	// Create an setup the ColorRemap 
	ColorRemap createColorRemap(Terminal terminal, Properties properties)
	{

		// Construct a new ColorRemap
		ColorRemap colorRemap = null;
		try
		{
			colorRemap = new ColorRemap(properties);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		((Screen) terminal).addScreenMouseListener(colorRemap);
		// Both the terminal and this session receive remap events. remapColor here acts only on
		// the reset case coming from this ColorRemap.
		colorRemap.addColorRemapListener(terminal);
		colorRemap.addColorRemapListener(this);
		
		return colorRemap;
	}
	
	/**
	 * Scans every property name but applies only the 16 listed foreground keys and the 9 listed
	 * background keys; all other keys are skipped. Values are parsed as decimal ints, so
	 * "fgRD"="255" leads to setFgColor("fgRD", 255). A veto on one key skips just that key, and
	 * the loop goes on.
	 */
	void updateColors(ColorRemap colorRemap, Properties properties)
	{
		// Apply the foreground and background color settings found in the properties.
		Enumeration e = properties.propertyNames();
		while (e.hasMoreElements())
		{
			String key = (String) e.nextElement();
			String value = properties.getProperty(key);
			int colorValue = 0;
			try
			{
				if (key.equals("fgBK") || key.equals("fgBL")
						|| key.equals("fgBR") || key.equals("fgCN")
						|| key.equals("fgGN") || key.equals("fgGY")
						|| key.equals("fgHW") || key.equals("fgLB")
						|| key.equals("fgLC") || key.equals("fgLG")
						|| key.equals("fgLM") || key.equals("fgLR")
						|| key.equals("fgMG") || key.equals("fgRD")
						|| key.equals("fgWT") || key.equals("fgYW"))
				{
					colorRemap.setFgColor(key, Integer.parseInt(value));
				} else if (key.equals("bgBK") || key.equals("bgBL")
						|| key.equals("bgBR") || key.equals("bgCN")
						|| key.equals("bgGN") || key.equals("bgGY")
						|| key.equals("bgMG") || key.equals("bgRD")
						|| key.equals("bgWT"))
				{
					colorRemap.setBgColor(key, Integer.parseInt(value));
				}

			} catch (PropertyVetoException pve)
			{
			}
		}
		// Called once after the loop, so all accepted colors are committed together, even when no
		// color keys were found.
		colorRemap.accept();
	}

	// Create an setup the FileTransfer 
	FileTransfer createFileTransfer(
			Terminal terminal, 
			Properties properties)
	{

		// Construct a new FileTransfer
		FileTransfer fileTransfer = null;
		try
		{
			// The file-transfer bean follows the terminal's comm state and property changes. Its
			// focus is sent back to the screen by focusGained.
			fileTransfer = new FileTransfer(properties);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Setup CommListener import from Terminal.
		terminal.addCommListener(fileTransfer);

		// Setup PropertyListener 
		terminal.addPropertyChangeListener(fileTransfer);

		// Setup FocusListener's.
		((Component) fileTransfer).addFocusListener(this);

		return fileTransfer;
	}

	// Create and setup the MacroManager object
	MacroManager createMacroMgr(
			Terminal terminal, 
			Properties properties)
	{
		Properties macroMgrProperties = null;

		// The macro manager watches comm, screen and send-key events of the terminal. Registering
		// this session as its MacroIOProvider routes its storage through putMacro, getMacro,
		// removeMacro and listMacros below.
		MacroManager macroMgr = new MacroManager();

		// Setup CommListener from Terminal.
		terminal.addCommListener(macroMgr);

		// Setup ScreenListener to Terminal.
		((Screen) terminal).addScreenListener(macroMgr);

		// Setup SendKetListener from Terminal.
		((Screen) terminal).addSendKeyListener(macroMgr);

		// Setup MacroIOProvider.
		macroMgr.setMacroIOProvider(this);

		// Setup FocusListener.
		((Component) macroMgr).addFocusListener(this);
		// Only a value exactly equal to "false" changes these three flags. Any other value,
		// including "true" or "FALSE", leaves the bean's own default in place, and a veto is only
		// printed.
		Enumeration e = properties.propertyNames();
		while (e.hasMoreElements())
		{
			String key = (String) e.nextElement();
			String value = (String) properties.getProperty(key);
			if (key.equals("buttonTextVisible"))
			{
				try
				{
					if (value.equals("false"))
					{
						macroMgr.setButtonTextVisible(false);
					}
				} catch (PropertyVetoException pve)
				{
					pve.printStackTrace();
				}
			}
			if (key.equals("advRecordEnabled"))
			{
				try
				{
					if (value.equals("false"))
					{
						macroMgr.setAdvRecordEnabled(false);
					}
				} catch (PropertyVetoException pve)
				{
					pve.printStackTrace();
				}
			}
			if (key.equals("recordEnabled"))
			{
				try
				{
					if (value.equals("false"))
					{
						macroMgr.setRecordEnabled(false);
					}
				} catch (PropertyVetoException pve)
				{
					pve.printStackTrace();
				}
			}
		}

		// Set available Macros
		try
		{
			// listMacros reads the list path from _anchor and logs through _traceObject. The
			// constructor sets both before calling this method.
			macroMgr.setMacroList(listMacros());
		} catch (PropertyVetoException pve)
		{
			pve.printStackTrace();
		}

		return macroMgr;
	}

	// Create and displays the Frame to contain GUI components
	synchronized GsoHODFrame createFrame(Terminal terminal)
	{

		// Builds from the session fields rather than the parameter, so it must run after every
		// component field is assigned; the constructor calls it after the panels are laid out. The
		// message object supplies every localized menu and item label used below.
		GsoHODFrame frame = new GsoHODFrame(
				this, 
				_terminal,
				_macroMgr, 
				_fileXfer,
				_colorRemap, 
				_keyRemap, 
				_keyPad,
				_msgObject);

		// Add a WindowListener
		frame.addWindowListener(this);

		// SETUP MENUS

		// EDIT DISABLED BY DEFAULT
		frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"), 
				_msgObject.getText("KEY_CUT"), 
				false);
		// Cut and copy start disabled and paste enabled. boxSelected and boxUnSelected swap these
		// three as a screen selection appears and disappears.
		frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"),
				_msgObject.getText("KEY_COPY"), 
				false);
		frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"),
				_msgObject.getText("KEY_PASTE"), 
				true);
		
		// TRANSFER
		if (_is3270) {
			// Only 3270 sessions have this item set, and it follows whether the file-transfer bean
			// is visible.
			frame.enableMenuItem(
					_msgObject.getText("KEY_TRANSFER"), 
					_msgObject.getText("KEY_FILE_TRANS"),
				((Component) _fileXfer).isVisible());
		}
		
		// APPEARANCE
		frame.enableAllSubMenuItems(
				_msgObject.getText("KEY_APPERANCE"), 
				_msgObject.getText("KEY_FONT_NAME"), 
				false);
		// Every font-name entry is first disabled. Then only the names the Screen lists for the
		// session's host code page are enabled again.
		Enumeration e1 = Screen.listFontNames(_terminal.getSession().getCodePage());
		while (e1.hasMoreElements()) {
			frame.enableSubMenuItem(
					_msgObject.getText("KEY_APPERANCE"),
					_msgObject.getText("KEY_FONT_NAME"),
					e1.nextElement().toString(),
					true);
		}
		frame.enableAllSubMenuItems(
				_msgObject.getText("KEY_APPERANCE"),
				_msgObject.getText("KEY_FONT_STYLE"), 
				false);
		// Styles arrive as strings of integers. 0 enables the plain entry, 2 italic and 1 bold;
		// any other value enables nothing.
		Enumeration e2 = Screen.listFontStyles();
		while (e2.hasMoreElements()) {
			String styleAsString = e2.nextElement().toString();
			if (Integer.valueOf(styleAsString).intValue() == 0) {
				frame.enableSubMenuItem(
						_msgObject.getText("KEY_APPERANCE"),
						_msgObject.getText("KEY_FONT_STYLE"),
						_msgObject.getText("KEY_FONT_PLAIN"),
						true);
			}
			else if (Integer.valueOf(styleAsString).intValue() == 2) {
				frame.enableSubMenuItem(
						_msgObject.getText("KEY_APPERANCE"),
						_msgObject.getText("KEY_FONT_STYLE"),
						_msgObject.getText("KEY_FONT_ITALIC"),
						true);
			}
			else if (Integer.valueOf(styleAsString).intValue() == 1) {
				frame.enableSubMenuItem(
						_msgObject.getText("KEY_APPERANCE"),
						_msgObject.getText("KEY_FONT_STYLE"),
						_msgObject.getText("KEY_FONT_BOLD"),
						true);
			}
		}
		// The remaining flags mirror each bean's setting at frame creation, so the menus open in
		// step with the session's state.
		frame.enableMenuItem(
				_msgObject.getText("KEY_APPERANCE"),
				_msgObject.getText("KEY_OIA_VISIBLE"), 
				_screen.isOIAVisible());
		frame.enableMenuItem(
				_msgObject.getText("KEY_APPERANCE"),
				_msgObject.getText("KEY_SHOW_TOOLBAR_TEXT"),
				_macroMgr.isButtonTextVisible());
		frame.enableMenuItem(
				_msgObject.getText("KEY_APPERANCE"),
				_msgObject.getText("KEY_SHOW_TOOLBAR"), true);
		frame.enableMenuItem(
				_msgObject.getText("KEY_APPERANCE"),
				_msgObject.getText("KEY_SHOW_MACROPAD"),				
				((Component) _macroMgr).isVisible());
		frame.enableMenuItem(
				_msgObject.getText("KEY_APPERANCE"),
				_msgObject.getText("KEY_SHOW_KEYPAD"), 
				((Component) _keyPad).isVisible());		
		
		// COMMUNICATION
		frame.enableMenuItem(
				_msgObject.getText("KEY_COMMUNICATION"),
				_msgObject.getText("KEY_CONNECT"), 
				!_terminal.isCommStarted());
		frame.enableMenuItem(
				_msgObject.getText("KEY_COMMUNICATION"),
				_msgObject.getText("KEY_DISCONNECT"), 
				_terminal.isCommStarted());
		frame.enableMenuItem(
				_msgObject.getText("KEY_COMMUNICATION"),
				_msgObject.getText("KEY_AUTO_CONNECT"), 
				_terminal.isAutoConnect());
		frame.enableMenuItem(
				_msgObject.getText("KEY_COMMUNICATION"),
				_msgObject.getText("KEY_AUTO_RECONNECT"),
				_terminal.isAutoReconnect());
		frame.enableMenuItem(
				_msgObject.getText("KEY_COMMUNICATION"),
				_msgObject.getText("KEY_TN_ENHANCED"), 
				_terminal.isTNEnhanced());
		// The LU name item follows the same TN-enhanced flag as the item above it.
		frame.enableMenuItem(
				_msgObject.getText("KEY_COMMUNICATION"),
				_msgObject.getText("KEY_LU_NAME"), 
				_terminal.isTNEnhanced());
		frame.enableMenuItem(
				_msgObject.getText("KEY_COMMUNICATION"),
				_msgObject.getText("KEY_SSL"), 
				_terminal.isSSL());
		frame.enableMenuItem(
				_msgObject.getText("KEY_COMMUNICATION"),
				_msgObject.getText("KEY_SSL_SERVER_AUTHENTICATION"),
				_terminal.isSSLServerAuthentication());

		// ASSIST
		frame.enableMenuItem(
				_msgObject.getText("KEY_ASSIST"),
				_msgObject.getText("KEY_TOGGLE_LIGHT_PEN_MODE"),
				_screen.isLightPenMode());
		try
		{
			// The getter is declared to throw a veto exception. If one occurs, only its stack
			// trace is printed and the menu setup continues.
			frame.enableMenuItem(
					_msgObject.getText("KEY_ASSIST"),
					_msgObject.getText("KEY_NUMFLD_HELP"),
					_terminal.isNumericFieldLock());
		} catch (PropertyVetoException pve)
		{
			pve.printStackTrace();
		}

		// CONFIGURATION
		frame.enableMenuItem(
				_msgObject.getText("KEY_CONFIGURATION"),
				_msgObject.getText("KEY_RULE"),
				((Screen) _terminal).isRule());
		frame.enableMenuItem(
				_msgObject.getText("KEY_CONFIGURATION"),
				_msgObject.getText("KEY_CURSOR_STYLE"),
				((Screen) _terminal).isBlockCursor());
		frame.enableMenuItem(
				_msgObject.getText("KEY_CONFIGURATION"),
				_msgObject.getText("KEY_TRACE"), true);

		// ADVANCED
		frame.enableMenuItem(
				_msgObject.getText("KEY_ADVANCED"),
				_msgObject.getText("KEY_LOCAL_ECHO"), 
				_terminal.isVTLocalEcho());
		frame.enableMenuItem(
				_msgObject.getText("KEY_ADVANCED"),
				_msgObject.getText("KEY_AUTOWRAP"), 
				_terminal.isVTAutowrap());

		// Background Color
		if (((Screen) _terminal).is3D())
		{
			// The background follows the screen's 3D setting: the system control color when 3D is
			// on, black otherwise.
			frame.setBackground(SystemColor.control);
		} else
		{
			frame.setBackground(Color.black);
		}

		return frame;
	}

	/**
	 * Ends the session: saves it, stops communication, disposes every dialog, bean and the frame,
	 * and removes its anchor from the session list. It is reached from the exit command and from
	 * closing any window that windowClosing does not treat as a dialog.
	 */
	void closeSession()
	{

		// The save happens first, while all beans and the frame are still live. The comm listener
		// is removed before communication stops, so the resulting disconnect does not reach
		// CommEvent, which would set the status and could schedule another kill.
		_traceObject.log(new StringBuffer(_shortName).append("CLOSE COMMUNICATION called.").toString());

		// SAVE the session information.
		_saveObject.updatePersistantRecord(this);

		// Remove listeners.
		_terminal.removeCommListener(this);

		// STOP the communication Thread.
		_terminal.stopCommunication();

		// KILL the dialogs
		if (dKeyRemap != null)
		{
			dKeyRemap.dispose();
		}
		if (dColorRemap != null)
		{
			dColorRemap.dispose();
		}
		if (dDecision != null)
		{
			dDecision.dispose();
		}
		if (dApplet != null)
		{
			dApplet.dispose();
		}
		if (dLuName != null)
		{
			dLuName.dispose();
		}

		// KILL the remap/macro landing spots
		((HODPanelBean) _keyRemap).dispose();
		((HODPanelBean) _colorRemap).dispose();

		// The file-transfer bean exists only on 3270 sessions.
		if (_is3270)
		{
			_fileXfer.dispose();
		}
		_macroMgr.dispose();
		((HODPanelBean) _keyPad).dispose();

		// Dispose the Terminal.
		_terminal.dispose();

		// Dispose the frame.
		_frame.dispose();

		// Remove this session from the list
		_anchor.getList().removeElement(_anchor);
		// Removing the anchor shifts the list indexes that later sessions use for default window
		// offsets. The collection request that follows is not waited on.
		System.gc();
	}

	/***************************************************************************************************/
	/*                                                                                                 */
	/*                      !!!!!!!!!!!!!!!INTERFACE EVENT!!!!!!!!!!!!!!!!                             */
	/*                                                                                                 */
	/*                        Activity based events from Application User                              */
	/*                                                                                                 */
	/***************************************************************************************************/

	/******************************************************/
	/* methods to implement ScreenListener interface       */
	/******************************************************/

	// A section of the screen was Selected. Adjust CUT and Paste menu Accordingly.
	public void boxSelected(ScreenEvent screenEvent)
	{
		// While a selection exists, cut and copy are enabled and paste is disabled.
		_frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"),
				_msgObject.getText("KEY_CUT"), true);
		_frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"),
				_msgObject.getText("KEY_COPY"), true);
		_frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"),
				_msgObject.getText("KEY_PASTE"), false);
	}

	// A section of the screen was unSelected. Adjust CUT and Paste menu Accordingly.
	public void boxUnSelected(ScreenEvent screenEvent)
	{
		// Restores the no-selection state that createFrame sets up.
		_frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"),
				_msgObject.getText("KEY_CUT"), false);
		_frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"),
				_msgObject.getText("KEY_COPY"), false);
		_frame.enableMenuItem(
				_msgObject.getText("KEY_EDIT"),
				_msgObject.getText("KEY_PASTE"), true);
	}

	// A URL was selected; ignored.
	public void URLSelected(ScreenEvent screenEvent)
	{
	}

	/******************************************************/
	/* methods to implement GUIListener interface       */
	/******************************************************/

	// A NON-modal GUI Event has occured.
	public void GUIEvent(GUIEvent guiEvent) 
	{

		// The menu item is set to the opposite of the screen value read when the event arrives.
		// Event types other than these two change no menu, but every GUI event still triggers a
		// save.
		if (guiEvent.getType().equals("[rule]"))
		{
			_frame.enableMenuItem(
					_msgObject.getText("KEY_CONFIGURATION"),
					_msgObject.getText("KEY_RULE"), 
					!((Screen) _terminal).isRule());

		} else if (guiEvent.getType().equals("[altcsr]"))
		{
			_frame.enableMenuItem(
					_msgObject.getText("KEY_CONFIGURATION"),
					_msgObject.getText("KEY_CURSOR_STYLE"), 
					!((Screen) _terminal).isBlockCursor());
		}

		// Update menus etc. and save state 
		_saveObject.updatePersistantRecord(this);
	}

	/******************************************************/
	/* methods to implement CommListener interface       */
	/******************************************************/

	// The State of the communication has changed.
	public synchronized void CommEvent(CommEvent commEvent) 
	{
		// Only act once the frame exists.
		if (_frame != null)
		{

			// Get the State of the Connection.
			boolean isConnected = ((Terminal) ((EventObject) commEvent).getSource()).isCommStarted();

			// Connect is enabled only when disconnected, and disconnect only when connected, using
			// the state of the terminal that fired the event.
			_frame.enableMenuItem(
					_msgObject.getText("KEY_COMMUNICATION"),
					_msgObject.getText("KEY_CONNECT"), 
					!isConnected);
			_frame.enableMenuItem(
					_msgObject.getText("KEY_COMMUNICATION"),
					_msgObject.getText("KEY_DISCONNECT"), 
					isConnected);
			_traceObject.eventTrace(
					new StringBuffer("COMMUNICATION: Connected = ")
					.append(isConnected).toString());

			// The connection went down.
			if (!isConnected)
			{
				// Set the status.
				_anchor.setStatus(2);

				// Without auto-reconnect, schedule this session to be killed.
				if (!_terminal.isAutoReconnect())
				{
					// Without auto-reconnect, the session is saved and a UKillRequest is made for
					// it with the value 4, which the log line reports as seconds. If the
					// connection comes back first, the else branch cancels it.
					_saveObject.updatePersistantRecord(this);
					_traceObject.log(new StringBuffer(_shortName).append("Session KILL in 4 seconds.").toString());
					_kill = new UKillRequest(this, 4);
				}
			} else
			{
				// _kill is static, so one reference is shared by all sessions, and a reconnect
				// cancels whichever request was stored last.
				if (_kill != null)
				{
					_traceObject.log(new StringBuffer(_shortName).append("Session KILL cancelled.").toString());
					_kill.cancelKillRequest();
					_kill = null;
				}
			}

		}
	}

	/******************************************************/
	/* methods to implement ColorRemapListener interface       */
	/******************************************************/

	// Implement the ColorRemapListener.remapColor() method
	public void remapColor(ColorRemapEvent event)
	{
		// A foreground of -100 with background 0 from our own ColorRemap
		// restores the default colors on the screen.
		if (((EventObject) event).getSource() == _colorRemap)
		{

			// Events from other sources are ignored here. The terminal, registered in
			// createColorRemap, also receives every event directly.
			int fgColor = event.getFgColor();
			int bgColor = event.getBgColor();

			// The reset pair is forwarded to the screen as a new event from the same source
			// carrying -1 for both colors.
			if (fgColor == -100 && bgColor == 0)
			{
				((Screen) _terminal).remapColor(new ColorRemapEvent(((EventObject) event).getSource(), -1, -1));
			}
		}
	}

	/******************************************************/
	/* methods to implement ItemListener interface      */
	/******************************************************/

	// Listen for TOOGLE_EVENT from the checkBoxes enabled in the menu.
	public void itemStateChanged(ItemEvent itemEvent) 
	{

		// The checkbox label is the command. A label that matches none of the branches below falls
		// through to the decision panel with the checkbox state passed both as a string and as a
		// boolean.
		String command = ((CheckboxMenuItem) itemEvent.getSource()).getLabel();

		_traceObject.eventTrace(new StringBuffer("TOGGLE_EVENT : Command <").append(command).append(">").toString());

		// RULE
		if (command.equals(_msgObject.getText("KEY_RULE")))
		{
			try
			{
				_screen.setRule(((CheckboxMenuItem) itemEvent.getSource()).getState());
			} catch (PropertyVetoException pve)
			{
				// On a veto, the checkbox is set back to the screen's actual value so the menu and
				// screen agree, and the log below reports that actual state. The same pattern
				// repeats for the cursor style, light pen and OIA branches.
				_traceObject.log("Toggle Rule VETO");
				_frame.enableMenuItem(
						_msgObject.getText("KEY_CONFIGURATION"),
						_msgObject.getText("KEY_RULE"), 
						_screen.isRule());
			}

			if (_screen.isRule())
			{
				_traceObject.log("Rule lines are VISIBLE.");
			} else
			{
				_traceObject.log("Rule lines are INVISIBLE.");
			}

		// CURSOR STYLE
		} else if (command.equals(_msgObject.getText("KEY_CURSOR_STYLE")))
		{
			try
			{
				_screen.setBlockCursor(((CheckboxMenuItem) itemEvent.getSource()).getState());
			} catch (PropertyVetoException pve)
			{
				_traceObject.log("Toggle Cursor Style VETO");
				_frame.enableMenuItem(
						_msgObject.getText("KEY_CONFIGURATION"),
						_msgObject.getText("KEY_CURSOR_STYLE"), 
						_screen.isBlockCursor());
			}

			if (_screen.isBlockCursor())
			{
				_traceObject.log("Cursor Style is BLOCK.");
			} else
			{
				_traceObject.log("Cursor Style is UNDERLINE.");
			}

		// LIGHT PEN MODE
		} else if (command.equals(_msgObject.getText("KEY_TOGGLE_LIGHT_PEN_MODE")))
		{
			try
			{
				_screen.setLightPenMode(((CheckboxMenuItem) itemEvent.getSource()).getState());
			} catch (PropertyVetoException pve)
			{
				_traceObject.log("Toggle Light Pen Mode VETO");
				_frame.enableMenuItem(
						_msgObject.getText("KEY_ASSIST"),
						_msgObject.getText("KEY_TOGGLE_LIGHT_PEN_MODE"), 
						_screen.isLightPenMode());
			}

			if (_screen.isLightPenMode())
			{
				_traceObject.log("Light Pen Mode is ENABLED.");
			} else
			{
				_traceObject.log("Light Pen Mode is DISABLED.");
			}

		// OIA
		} else if (command.equals(_msgObject.getText("KEY_OIA_VISIBLE")))
		{
			try
			{
				_screen.setOIAVisible(((CheckboxMenuItem) itemEvent.getSource()).getState());
			} catch (PropertyVetoException pve)
			{
				_traceObject.log("Toggle OIA VETO");
				_frame.enableMenuItem(
						_msgObject.getText("KEY_APPERANCE"),
						_msgObject.getText("KEY_OIA_VISIBLE"), 
						_screen.isOIAVisible());
			}

			// The frame re-lays out its components after the OIA is shown or hidden; the keypad
			// and toolbar branches do the same.
			_frame.validate();

			if (_screen.isOIAVisible())
			{
				_traceObject.log("OIA is VISIBLE.");
			} else
			{
				_traceObject.log("OIA is INVISIBLE.");
			}

		// KEYPAD
		} else if (command.equals(_msgObject.getText("KEY_SHOW_KEYPAD")))
		{
			((Component) _keyPad).setVisible(((CheckboxMenuItem) itemEvent.getSource()).getState());

			_frame.validate();

			if (((CheckboxMenuItem) itemEvent.getSource()).getState())
			{
				_traceObject.log("Keypad is VISIBLE.");
			} else
			{
				_traceObject.log("Keypad is INVISIBLE.");
			}

		// TOOLBAR
		} else if (command.equals(_msgObject.getText("KEY_SHOW_TOOLBAR")))
		{
			((Component) _macroMgr).setVisible(((CheckboxMenuItem) itemEvent.getSource()).getState());

			// The toolbar item toggles the macro manager and, on 3270 sessions, the file-transfer
			// bean together. The macropad item toggles only the macro manager, so the two items
			// can end up showing different states.
			if (_is3270)
			{
				((Component) _fileXfer).setVisible(((CheckboxMenuItem) itemEvent.getSource()).getState());
			}

			_frame.validate();

			if (((CheckboxMenuItem) itemEvent.getSource()).getState())
			{
				_traceObject.log("ToolBar is VISIBLE.");
			} else
			{
				_traceObject.log("ToolBar is INVISIBLE.");
			}

		// TOOLBAR TEXT
		} else if (command.equals(_msgObject.getText("KEY_SHOW_TOOLBAR_TEXT")))
		{
			try
			{
				_macroMgr.setButtonTextVisible(((CheckboxMenuItem) itemEvent.getSource()).getState());
				if (_is3270)
				{
					_fileXfer.setButtonTextVisible(((CheckboxMenuItem) itemEvent.getSource()).getState());
				}
			} catch (PropertyVetoException e)
			{
				_traceObject.log("Show ToolBar Text VETO");
				_frame.enableMenuItem(
						_msgObject.getText("KEY_APPERANCE"),
						_msgObject.getText("KEY_SHOW_TOOLBAR_TEXT"),
						_macroMgr.isButtonTextVisible());
			}

			_frame.validate();

			if (_macroMgr.isButtonTextVisible())
			{
				_traceObject.log("ToolBar Text is VISIBLE.");
			} else
			{
				_traceObject.log("ToolBar Text is INVISIBLE.");
			}

		// MACROPAD
		} else if (command.equals(_msgObject.getText("KEY_SHOW_MACROPAD")))
		{
			((Component) _macroMgr).setVisible(((CheckboxMenuItem) itemEvent.getSource()).getState());

			_frame.validate();

			if (((CheckboxMenuItem) itemEvent.getSource()).getState())
			{
				_traceObject.log("Macropad is VISIBLE.");
			} else
			{
				_traceObject.log("Macropad is INVISIBLE.");
			}

		// FILETRANSFER
		} else if (command.equals(_msgObject.getText("KEY_FILE_TRANS")))
		{
			// On non-3270 sessions the file-transfer bean does not exist, so only the layout and
			// the log run.
			if (_is3270)
			{
				((Component) _fileXfer).setVisible(((CheckboxMenuItem) itemEvent.getSource()).getState());
			}

			_frame.validate();

			if (((CheckboxMenuItem) itemEvent.getSource()).getState())
			{
				_traceObject.log("FileXfer is VISIBLE.");
			} else
			{
				_traceObject.log("FileXfer is INVISIBLE.");
			}

		// DECISION REQUIRED CheckBox Items
		} else
		{
			// The decision panel receives the frame, the label and the new state. The modal dialog
			// then blocks this handler until it is hidden.
			_decision.setValue(
					_frame, 
					command,
					String.valueOf(((CheckboxMenuItem) itemEvent.getSource()).getState()),
					((CheckboxMenuItem) itemEvent.getSource()).getState());
			dDecision = showDialog(dDecision, command, _decision, true);
		}
		
		// Every toggle path saves afterwards, including the ones whose change was vetoed.
		_saveObject.updatePersistantRecord(this);
	}

	/******************************************************/
	/* methods to implement ActionListener interface      */
	/******************************************************/

	// Listen for ACTION_EVENT except for WindowCloser 
	public void actionPerformed(ActionEvent actionEvent) 
	{

		// The action command has the form "command:value";
		// value stays null if there is no ":" delimiter.
		String command = null;
		String value = null;
		UDelimitedString uString = new UColonString(actionEvent.getActionCommand());
		try
		{
			command = uString.getStringValue(0);
			value = uString.getStringValue(1);
		} catch (ArrayIndexOutOfBoundsException ae)
		{
		}

		_traceObject.eventTrace(
				new StringBuffer("ACTION_EVENT : Command <")
				.append(command).append(">     Value <").append(value)
				.append(">").toString());

		// CONNECT
		if (command.equals(_msgObject.getText("KEY_CONNECT")))
		{
			// The menus are not changed here; the CommEvent that the terminal fires updates
			// connect and disconnect.
			_terminal.startCommunication();	

		// DISCONNECT
		} else if (command.equals(_msgObject.getText("KEY_DISCONNECT")))
		{
			_terminal.stopCommunication();

		// CUT TO CLIPBOARD
		} else if (command.equals(_msgObject.getText("KEY_CUT")))
		{
			((Screen) _terminal).cutToClipboard();

		// COPY TO CLIPBOARD
		} else if (command.equals(_msgObject.getText("KEY_COPY")))
		{
			((Screen) _terminal).copyToClipboard();

		// PASTE FROM CLIPBOARD
		} else if (command.equals(_msgObject.getText("KEY_PASTE")))
		{
			((Screen) _terminal).pasteFromClipboard();

		// TRACE
		} else if (command.equals(_msgObject.getText("KEY_TRACE")))
		{
			// Opens the trace options panel, seeded with the trace object's current value.
			_traceObject.showTraceOptionsPanel(
					true, 
					_traceObject.getTraceValue());

		// HOST CODE PAGE
		} else if (command.equals(_msgObject.getText("KEY_HOST_CODE_PAGE")))
		{
			// Only a value different from the frame's current code page opens the modal decision
			// dialog. After it closes, the session is saved and the radio item is reselected from
			// the frame's code page, so the menu shows whichever page is in effect. An unchanged
			// value falls through with no save.
			if (!value.equals(_frame.getCodePage()))
			{
				_decision.setValue(_frame, command, value);
				dDecision = showDialog(dDecision, command, _decision, true);
				_saveObject.updatePersistantRecord(this);
				_frame.selectMenuItems(
						_msgObject.getText("KEY_CONFIGURATION"),
						command, _frame.getCodePage());		
				return;
			} 

		// SCREEN SIZE
		} else if (command.equals(_msgObject.getText("KEY_SCREEN_SIZE")))
		{
			// Labels are mapped to codes, with "2" as the default for any other label. For
			// example, choosing the 43x80 item gives "4", and if the terminal already reports "4"
			// nothing happens.
			String code = "2";
			if (value.equals(_msgObject.getText("KEY_32x80")))
			{
				code = "3";
			} else if (value.equals(_msgObject.getText("KEY_43x80")))
			{
				code = "4";
			} else if (value.equals(_msgObject.getText("KEY_27x132")))
			{
				code = "5";
			} else if (value.equals(_msgObject.getText("KEY_24x132")))
			{
				code = "6";
			}
			if (!code.equals(_terminal.getScreenSize()))
			{
				_decision.setValue(_frame, command,code);
				dDecision = showDialog(dDecision, command,_decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu
				String menu = _terminal.getScreenSize();
				// Maps the terminal's code back to its label. A code outside 2 to 6 is passed to
				// selectMenuItems unchanged.
				if (menu.equals("2"))
				{
					menu = _msgObject.getText("KEY_24x80");
				} else if (menu.equals("3"))
				{
					menu = _msgObject.getText("KEY_32x80");
				} else if (menu.equals("4"))
				{
					menu =_msgObject.getText("KEY_43x80");
				} else if (menu.equals("5"))
				{
					menu = _msgObject.getText("KEY_27x132");
				} else if (menu.equals("6"))
				{
					menu = _msgObject.getText("KEY_24x132");
				}
				_frame.selectMenuItems(
						_msgObject.getText("KEY_CONFIGURATION"),
						command, 
						menu);

				// Packing around a validate resizes the frame to the terminal's new preferred
				// size.
				_frame.pack();
				_frame.validate();
				_frame.pack();
				return;
			}

		// NUMERAL SHAPE
		} else if (command.equals(_msgObject.getText("KEY_NUMERAL_SHAPE")))
		{
			// "NOMINAL" is the default when the value matches neither of the other two labels; the
			// change then follows the same confirm, save and reselect pattern as the screen size.
			String code = "NOMINAL";
			if (value.equals(_msgObject.getText("KEY_CONTEXTUAL")))
			{
				code = "CONTEXTUAL";
			} else if (value.equals(_msgObject.getText("KEY_NATIONAL")))
			{
				code = "NATIONAL";
			}
			if (!code.equals(_terminal.getNumeralShape()))
			{
				_decision.setValue(_frame, command,code);
				dDecision = showDialog(dDecision, command, _decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu
				String menu = _terminal.getNumeralShape();
				if (menu.equals("CONTEXTUAL"))
				{
					menu = _msgObject.getText("KEY_CONTEXTUAL");
				} else if (menu.equals("NOMINAL"))
				{
					menu = _msgObject.getText("KEY_NOMINAL");
				} else if (menu.equals("NATIONAL"))
				{
					menu = _msgObject.getText("KEY_NATIONAL");
				}
				_frame.selectMenuItems(
						_msgObject.getText("KEY_CONFIGURATION"),
						command, 
						menu);
				return;
			}

		// TEXT TYPE
		} else if (command.equals(_msgObject.getText("KEY_TEXT_TYPE")))
		{
			// Any label other than the logical one means "VISUAL".
			String code = "VISUAL";
			if (value.equals(_msgObject.getText("KEY_LOGICAL")))
			{
				code = "LOGICAL";
			}
			if (!code.equals(_terminal.getTextType()))
			{
				_decision.setValue(_frame, command, code);
				dDecision = showDialog(dDecision, command, _decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu
				String menu = _terminal.getTextType();
				if (menu.equals("VISUAL"))
				{
					menu = _msgObject.getText("KEY_VISUAL");
				} else if (menu.equals("LOGICAL"))
				{
					menu = _msgObject.getText("KEY_LOGICAL");
				}
				_frame.selectMenuItems(
						_msgObject.getText("KEY_CONFIGURATION"),
						command, 
						menu);	
				return;
			}

		// ORIENTATION
		} else if (command.equals(_msgObject.getText("KEY_TEXT_ORIENTATION")))
		{
			// Any label other than right-to-left means "LEFTTORIGHT".
			String code = "LEFTTORIGHT";
			if (value.equals(_msgObject.getText("KEY_RIGHT_TO_LEFT")))
			{
				code = "RIGHTTOLEFT";
			}
			if (!code.equals(_terminal.getTextOrientation()))
			{
				_decision.setValue(_frame, command, code);
				dDecision = showDialog(dDecision, command, _decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu
				String menu = _terminal.getTextOrientation();
				if (menu.equals("LEFTTORIGHT"))
				{
					menu = _msgObject.getText("KEY_LEFT_TO_RIGHT");
				} else if (menu.equals("RIGHTTOLEFT"))
				{
					menu = _msgObject.getText("KEY_RIGHT_TO_LEFT");
				}
				_frame.selectMenuItems(
						_msgObject.getText("KEY_CONFIGURATION"),
						command, 
						menu);
				return;
			}

		// TERMINAL TYPE
		} else if (command.equals(_msgObject.getText("KEY_TERMINALTYPE")))
		{
			// Both the default and the VT220 7-bit label give "1". Unlike the configuration items,
			// this radio group lives under the advanced menu.
			String code = "1";
			if (value.equals(_msgObject.getText("KEY_VT220_7_BIT")))
			{
				code = "1";
			} else if (value.equals(_msgObject.getText("KEY_VT220_8_BIT")))
			{
				code = "2";
			} else if (value.equals(_msgObject.getText("KEY_VT100")))
			{
				code = "3";
			} else if (value.equals(_msgObject.getText("KEY_VT52")))
			{
				code = "4";
			}
			if (!code.equals(_terminal.getVTTerminalType()))
			{
				_decision.setValue(_frame, command, code);
				dDecision = showDialog(dDecision, command, _decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu
				String menu = _terminal.getVTTerminalType();
				if (menu.equals("1"))
				{
					menu = _msgObject.getText("KEY_VT220_7_BIT");
				} else if (menu.equals("2"))
				{
					menu = _msgObject.getText("KEY_VT220_8_BIT");
				} else if (menu.equals("3"))
				{
					menu = _msgObject.getText("KEY_VT100");
				} else if (menu.equals("4"))
				{
					menu = _msgObject.getText("KEY_VT52");
				}
				_frame.selectMenuItems(
						_msgObject.getText("KEY_ADVANCED"),
						command, 
						menu);
				return;
			}

		// NEW LINE 
		} else if (command.equals(_msgObject.getText("KEY_NEWLINEOP")))
		{
			// The condition holds only when the chosen item differs from the current state. A true
			// isVTNewLine pairs with the CR label, so choosing CR while it is false sends "true"
			// to the decision panel, and choosing CRLF while it is true sends "false".
			if ( (_terminal.isVTNewLine() && value
					.equals(_msgObject.getText("KEY_CRLF")))
					|| ((!_terminal.isVTNewLine()) && value
							.equals(_msgObject.getText("KEY_CR"))))
			{
				if (value.equals(_msgObject.getText("KEY_CR")))
				{
					_decision.setValue(_frame, command, String
							.valueOf(true), true);
				} else
				{
					_decision.setValue(_frame, command, String
							.valueOf(false), false);
				}
				dDecision = showDialog(dDecision, command,
						_decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu.
				if (_terminal.isVTNewLine())
				{
					_frame.selectMenuItems(
							_msgObject.getText("KEY_ADVANCED"),
							command, 
							_msgObject.getText("KEY_CR"));
				} else
				{
					_frame.selectMenuItems(
							_msgObject.getText("KEY_ADVANCED"),
							command, 
							_msgObject.getText("KEY_CRLF"));
				}
				return;
			}

		// BACKSPACE
		} else if (command.equals(_msgObject.getText("KEY_BACKSPACE")))
		{
			// A true isVTBackspace pairs with the Backspace label. Choosing the Delete key while
			// it is true sends "false"; choosing Backspace while it is false sends "true".
			if ( (_terminal.isVTBackspace() && value
					.equals(_msgObject.getText("KEY_THE_DELETE_KEY"))) //Backspace-->Delete
					|| ((!_terminal.isVTBackspace()) && value
							.equals(_msgObject.getText("KEY_BACKSPACE"))))
			{ //Delete-->Backspace
				if (value.equals(_msgObject.getText("KEY_BACKSPACE")))
				{
					_decision.setValue(_frame, command, String
							.valueOf(true), true);
				} else
				{
					_decision.setValue(_frame, command, String
							.valueOf(false), false);
				}
				dDecision = showDialog(dDecision, command,
						_decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu.
				if (_terminal.isVTBackspace())
				{
					_frame.selectMenuItems(
							_msgObject.getText("KEY_ADVANCED"),
							command, 
							_msgObject.getText("KEY_BACKSPACE"));
				} else
				{
					_frame.selectMenuItems(
							_msgObject.getText("KEY_ADVANCED"),
							command, 
							_msgObject.getText("KEY_THE_DELETE_KEY"));
				}
				return;
			}

		// CURSOR  
		} else if (command.equals(_msgObject.getText("KEY_CURSOR")))
		{
			// A true isVTCursor pairs with the application label, and the normal label sends
			// "false". The keypad branch below uses the same pairing with isVTKeypad.
			if ( (_terminal.isVTCursor() && value
					.equals(_msgObject.getText("KEY_NORMAL")))
					|| ((!_terminal.isVTCursor()) && value
							.equals(_msgObject.getText("KEY_APPLICATION"))))
			{
				if (value.equals(_msgObject.getText("KEY_APPLICATION")))
				{
					_decision.setValue(_frame, command, String
							.valueOf(true), true);
				} else
				{
					_decision.setValue(_frame, command, String
							.valueOf(false), false);
				}
				dDecision = showDialog(dDecision, command,
						_decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu.
				if (_terminal.isVTCursor())
				{
					_frame.selectMenuItems(
							_msgObject.getText("KEY_ADVANCED"),
							command, 
							_msgObject.getText("KEY_APPLICATION"));
				} else
				{
					_frame.selectMenuItems(
							_msgObject.getText("KEY_ADVANCED"),
							command, 
							_msgObject.getText("KEY_NORMAL"));
				}
				return;
			}

		// KEYPAD
		} else if (command.equals(_msgObject.getText("KEY_KEYPAD")))
		{
			if ( (_terminal.isVTKeypad() && value.equals(_msgObject.getText("KEY_NORMAL")))
					|| ((!_terminal.isVTKeypad()) && value.equals(_msgObject.getText("KEY_APPLICATION"))))
			{
				if (value.equals(_msgObject.getText("KEY_APPLICATION")))
				{
					_decision.setValue(_frame, command, String
							.valueOf(true), true);
				} else
				{
					_decision.setValue(_frame, command, String
							.valueOf(false), false);
				}
				dDecision = showDialog(dDecision, command,
						_decision, true);
				_saveObject.updatePersistantRecord(this);

				// Set menu.
				if (_terminal.isVTKeypad())
				{
					_frame.selectMenuItems(
							_msgObject.getText("KEY_ADVANCED"),
							command, 
							_msgObject.getText("KEY_APPLICATION"));
				} else
				{
					_frame.selectMenuItems(
							_msgObject.getText("KEY_ADVANCED"),
							command, 
							_msgObject.getText("KEY_NORMAL"));
				}

				return;
			}

		// APPLET
		} else if (command.equals(_msgObject.getText("KEY_USER_APPLET")))
		{

			// The dialog is modal, so showDialog returns only after it is hidden. It is then
			// disposed and cleared at once, so dApplet is non-null only while the dialog is open.
			dApplet = showDialog(
					dApplet,
					_msgObject.getText("KEY_USER_APPLET"),
					_applet, true);
			if (dApplet != null)
			{
				dApplet.dispose();
				dApplet = null;
				return;
			}

		// LU NAME
		} else if (command.equals(_msgObject.getText("KEY_LU_NAME"))) 
		{
			// Same modal show-then-dispose pattern as the applet, but the session is saved whether
			// or not anything changed.
			dLuName = showDialog(
					dLuName, 
					_msgObject.getText("KEY_LU_NAME"),
					_luname, true);
			if (dLuName != null)
			{
				dLuName.dispose();
				dLuName = null;
			}

			_saveObject.updatePersistantRecord(this);
			return;

		// FONT NAME
		} else if (command.equals(_msgObject.getText("KEY_FONT_NAME")))
		{

			_traceObject.log(
					new StringBuffer("Change Font Name from ")
							.append(_screen.getFontName())
							.append(" to ")
							.append(value).toString());

			try
			{
				// On a veto the old font stays in place, and the reselect below then marks the
				// font the screen still uses.
				_screen.setFontName(value);
				_saveObject.updatePersistantRecord(this);
			} catch (PropertyVetoException e)
			{
				_traceObject.log("Font Name VETO");
			}

			// The menu and log read the font name back from the screen after yielding, so they
			// show the font actually in effect rather than the requested one.
			Thread.yield();
			_frame.selectMenuItems(
					_msgObject.getText("KEY_APPERANCE"),
					command, 
					_screen.getFontName());
			_traceObject.log(new StringBuffer("Font Name is ").append(
					_screen.getFontName()).toString());

			// The style entries are rebuilt the same way createFrame builds them.
			_frame.enableAllSubMenuItems(
					_msgObject.getText("KEY_APPERANCE"),
					_msgObject.getText("KEY_FONT_STYLE"), false);
			Enumeration e2 = Screen.listFontStyles();
			while (e2.hasMoreElements())
			{
				String styleAsString = e2.nextElement().toString();
				if (Integer.valueOf(styleAsString).intValue() == 0)
				{
					_frame.enableSubMenuItem(
							_msgObject.getText("KEY_APPERANCE"),
							_msgObject.getText("KEY_FONT_STYLE"),
							_msgObject.getText("KEY_FONT_PLAIN"), true);
				} else if (Integer.valueOf(styleAsString)
						.intValue() == 2)
				{
					_frame.enableSubMenuItem(
							_msgObject.getText("KEY_APPERANCE"),
							_msgObject.getText("KEY_FONT_STYLE"),
							_msgObject.getText("KEY_FONT_ITALIC"), true);
				} else if (Integer.valueOf(styleAsString)
						.intValue() == 1)
				{
					_frame.enableSubMenuItem(
							_msgObject.getText("KEY_APPERANCE"),
							_msgObject.getText("KEY_FONT_STYLE"),
							_msgObject.getText("KEY_FONT_BOLD"), true);
				}
			}

			_frame.validate();
			_frame.pack();
			return;

		// FONT STYLE
		} else if (command.equals(_msgObject.getText("KEY_FONT_STYLE")))
		{
			// Labels map to 0 for plain, 2 for italic and 1 for bold. An unknown label falls back
			// to 0.
			int style = 0;
			if (value.equals(_msgObject.getText("KEY_FONT_PLAIN")))
			{
				style = 0;
			} else if (value.equals(_msgObject.getText("KEY_FONT_ITALIC")))
			{
				style = 2;
			} else if (value.equals(_msgObject.getText("KEY_FONT_BOLD")))
			{
				style = 1;
			}
			try
			{
				_screen.setFontStyle(style);
				_saveObject.updatePersistantRecord(this);
			} catch (PropertyVetoException e)
			{
				_traceObject.log("Font Style VETO");
			}

			Thread.yield();
			// The style is read back from the screen. A value other than 0, 1 or 2 leaves the
			// style menu unchanged.
			style = _screen.getFontStyle();
			if (style == 0)
			{
				_traceObject.log("Font Style is PLAIN.");
				_frame.selectMenuItems(
						_msgObject.getText("KEY_APPERANCE"),
						command, 
						_msgObject.getText("KEY_FONT_PLAIN"));
			} else if (style == 2)
			{
				_traceObject.log("Font Style is ITALIC.");
				_frame.selectMenuItems(
						_msgObject.getText("KEY_APPERANCE"),
						command,
						_msgObject.getText("KEY_FONT_ITALIC"));
			} else if (style == 1)
			{
				_traceObject.log("Font Style is BOLD.");
				_frame.selectMenuItems(
						_msgObject.getText("KEY_APPERANCE"),
						command,
						_msgObject.getText("KEY_FONT_BOLD"));
			}

			_frame.validate();
			_frame.pack();
			return;

		// COLOR
		} else if (command.equals(_msgObject.getText("KEY_COLOR_REM")))
		{
			// Non-modal, so this returns while the dialog stays open. Closing it goes through
			// windowClosing, which hides it and saves the session.
			dColorRemap = showDialog(
					dColorRemap,
					_msgObject.getText("KEY_COLOR_REM"),
					_colorRemap, false);
			return;

		// KEYBOARD REMAP
		} else if (command.equals(_msgObject.getText("KEY_KEYBOARD_REMAP")))
		{
			// Reset the key mapping when the previous dialog is no longer showing.
			if (dKeyRemap != null)
			{
				// A reset happens only when an earlier dialog exists and is hidden. The first
				// open, and an open while a dialog is still showing, skip it.
				if (!dKeyRemap.isVisible())
				{
					_keyRemap.reset();
				}
			}
			dKeyRemap = showDialog(
					dKeyRemap,
					_msgObject.getText("KEY_KEYBOARD_REMAP"),
					_keyRemap, false);
			return;

		// EXIT 
		} else if (command.equals(_msgObject.getText("KEY_EXIT")))
		{
			closeSession();
		}
	}

	/***************************************************************************************************/
	/*                                                                                                 */
	/*                                    !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!                             */
	/*                                    !! INTERFACE UTILITY METHODS !!                             */
	/*                                    !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!                             */
	/*                                                                                                 */
	/***************************************************************************************************/

	// Generic Dialog factory
	Dialog showDialog(
			Dialog dialog, 
			String title,
			Panel panel, 
			boolean modal)
	{

		// Construct a new Dialog Object
		Dialog newDialog = new Dialog(_frame, title, modal);
		// Always builds a new Dialog owned by the frame, whatever dialog is passed in, with this
		// session as its window listener. For a modal dialog, setVisible(true) blocks the caller
		// until the dialog is hidden, which windowClosing does.
		newDialog.setBackground(SystemColor.control);
		newDialog.addWindowListener(this);
		newDialog.add("Center", panel);
		newDialog.setResizable(false);

		// Size the dialog and center it over the frame
		newDialog.pack();
		newDialog.setTitle(title);
		// Centering over the frame also overwrites _x, _y, _width and _height with the frame's
		// bounds.
		center( newDialog, _frame);
		newDialog.setVisible(true);
		
		// For a modal dialog, this runs only after the dialog has been hidden.
		panel.requestFocus();
		return newDialog;
	}
	
	/**
	 * Centers w over pw, or over the screen when pw is null. For a frame at (100,50) sized 600x400
	 * and a 200x100 dialog, the centre is (400,250) and the dialog goes to (300,200).
	 */
	public void center(Window w, Window pw)
	{
		// If we're centering over a particular window,
		// then use that as the base of centering.
		Point topLeft;
		if (pw == null)
		{
			//Otherwise, center on the primary monitor.
			Dimension screenSize = w.getToolkit().getScreenSize();
			// Without a parent window, the screen's midpoint is the centre, and the session fields
			// are left untouched.
			topLeft = new Point(screenSize.width / 2, screenSize.height / 2);
		} else
		{
			// Record the bounds of the parent window
			Rectangle frame = pw.getBounds();
			_x = frame.x;
			_y = frame.y;
			_width = frame.width;
			_height = frame.height;

			topLeft = new Point(_width / 2 + _x, _height / 2 + _y);
		}
		// Now position the actual window.
		Dimension wndSizeHalf = w.getSize();
		// Half of the window's full size is subtracted from the centre point, which places the
		// window's midpoint on it.
		w.setLocation(new Point(
				topLeft.x - wndSizeHalf.width / 2, 
				topLeft.y - wndSizeHalf.height / 2 ));
	}

	// Give focus back to the screen unless the MacroManager gained it.
	public void focusGained(FocusEvent focusEvent)
	{
		// Focus taken by the keypad or file-transfer bean is handed back to the screen so
		// keystrokes keep going to the host. The macro manager keeps focus, and that is only
		// logged.
		if (focusEvent.getSource() instanceof MacroManager)
		{
			_traceObject.log("    focusGained from MacroManager.");
		} else
		{
			((Screen) _terminal).requestFocus();
		}
	}

	// Trace focus loss of the MacroManager.
	public void focusLost(FocusEvent focusEvent)
	{
		if (focusEvent.getSource() instanceof MacroManager)
		{
			_traceObject.log("    focusLost from MacroManager.");
		} 
	}

	/*****************************************************/
	/* Access methods                                    */
	/*****************************************************/

	public SessionContainer getAnchor()
	{
		return _anchor;
	}

	public String getHost()
	{
		return _anchor.getHost();
	}

	public String getPort()
	{
		return _anchor.getPort();
	}

	public String getUser()
	{
		return _anchor.getUser();
	}

	// Getter for Terminal Object
	public Terminal getTerminal()
	{
		return _terminal;
	}

	// Getter for Trace Object
	public UTrace getTrace()
	{
		return _traceObject;
	}

	// Getter for Screen Object
	public Screen getScreen()
	{
		return _screen;
	}

	// Getter for MacroManager Object
	public MacroManager getMacroManager()
	{
		return _macroMgr;
	}

	public FileTransfer getFileTransfer()
	{
		return _fileXfer;
	}

	public ColorRemap getColorRemap()
	{
		return _colorRemap;
	}

	public KeyRemap getKeyRemap()
	{
		return _keyRemap;
	}

	public KeyPad getKeyPad()
	{
		return _keyPad;
	}

	// Getter for HOD Frame.
	public GsoHODFrame getFrame()
	{
		return _frame;
	}

	// Possibly the X position of the container Frame
	public int getX()
	{
		return _x;
	}

	// Possibly the Y position of the container Frame
	public int getY()
	{
		return _y;
	}

	// Possibly the width of the container Frame
	public int getWidth()
	{
		return _width;
	}

	// Possibly the height of the container Frame
	public int getHeight()
	{
		return _height;
	}

	// Pass a setting to the decision dialog
	public void setDecisionValues(String key, String value)
	{
		// Guards against calls made before the constructor has created the decision panel.
		if (_decision != null)
		{
			_decision.setValue(_frame, key, value);
		}
	}
	
	// Set the X/Y Frame position on exit 
	public void setRectangle()
	{
		// Copies the frame's current bounds into the fields that the getters report.
		Rectangle frame = _frame.getBounds();
		_x = frame.x;
		_y = frame.y;
		_width = frame.width;
		_height = frame.height;
	}

	/*****************************************************/
	/* MacroIOProvider methods                           */
	/*****************************************************/

	public void putMacro(Properties properties)
	{

		// The file name is the list path, the macro name and ".mac" joined with no separator, so
		// the path must end in one. For path "/m/" and name "logon" the file is "/m/logon.mac". A
		// missing name is appended as the text "null".
		String macroName = (String) properties.get("macroName");
		String filename =
			new StringBuffer(String.valueOf(_anchor.getList().getPath())).append(properties.get("macroName")).append(".mac").toString();

		_traceObject.log(new StringBuffer("    putMacro: ").append(filename).toString());
		try
		{
			FileOutputStream out = new FileOutputStream(new File(filename));
			// Writes the properties as key=value lines with the macro name as the header comment.
			// Any failure, including one on open, is only logged.
			properties.save(out, macroName);
			out.close();
			_traceObject.log(new StringBuffer("    Macro ").append(macroName).append(" written to persistant storage.").toString());
		} catch (Exception e)
		{
			_traceObject.log(new StringBuffer("    putMacro unable to open Macro ").append(filename).toString());
		}

	}

	/**
	 * Returns the loaded properties, or null when the file does not exist or cannot be read.
	 */
	public Properties getMacro(String key)
	{

		String filename =
			new StringBuffer(String.valueOf(_anchor.getList().getPath())).append(key).append(".mac").toString();

		_traceObject.log(new StringBuffer("    getMacro: ").append(filename).toString());
		File file = new File(filename);
		if (file.exists())
		{
			try
			{
				Properties pp = new Properties();
				FileInputStream fis = new FileInputStream(file);
				pp.load(fis);
				fis.close();
				return pp;
			} catch (Exception e)
			{
				_traceObject.log(new StringBuffer("    getMacro unable to open Macro ").append(filename).toString());
			}
		}

		return null;
	}

	/**
	 * A macro with no file is silently ignored.
	 */
	public void removeMacro(String key)
	{

		String filename =
			new StringBuffer(String.valueOf(_anchor.getList().getPath())).append(key).append(".mac").toString();

		_traceObject.log(new StringBuffer("    removeMacro: ").append(filename).toString());
		File file = new File(filename);
		if (file.exists())
		{
			file.delete();
		}

	}

	/**
	 * Returns one Properties per readable .mac file, holding its macroName, macroDescription and
	 * code entries. The vector is empty when the directory has no matches or cannot be listed,
	 * since File.list then returns null.
	 */
	public Vector listMacros()
	{

		Vector vector = new Vector(0);

		_traceObject.log(
			new StringBuffer("    listMacro: ").append(_anchor.getList().getPath()).append("*.mac").toString());

		ExtensionFilter filter = new ExtensionFilter(".mac");
		File dir = new File(_anchor.getList().getPath());

		String[] completeList = dir.list(filter);
		if (completeList == null || completeList.length == 0)
			return vector;
		for (int i = 0; i < completeList.length; i++)
		{

			File file =
				new File(new StringBuffer(String.valueOf(_anchor.getList().getPath())).append(completeList[i]).toString());
			if (file.exists())
			{
				try
				{
					Properties props = new Properties();
					Hashtable hash = new Properties();

					FileInputStream fis = new FileInputStream(file);
					props.load(fis);
					fis.close();
					// Hashtable.put throws on a null value, so a file that lacks any of the three
					// keys is skipped with a log line instead of being listed.
					hash.put("macroName", props.get("macroName"));
					hash.put("macroDescription", props.get("macroDescription"));
					hash.put("code", props.get("code"));
					vector.addElement(hash);
				} catch (Exception e)
				{
					_traceObject.log(
						new StringBuffer("    listMacro unable to open Macro ").append(
							_anchor.getList().getPath()).append(
							completeList[i]).toString());
				}
			}
		}
		return vector;
	}

	/**
	 * Accepts names ending in the given suffix. The match is case-sensitive, so a file named
	 * "A.MAC" is not listed.
	 */
	class ExtensionFilter implements FilenameFilter
	{
		private String extension;

		public ExtensionFilter(String extension)
		{
			this.extension = extension;
		}

		public boolean accept(File dir, String name)
		{
			return (name.endsWith(extension));
		}
	}

	/****************************************************/
	/* Methods to implement the WindowListener interface*/
	/***************************************************/

	// windowOpened()
	public void windowOpened(WindowEvent windowEvent)
	{
		((Screen) _terminal).requestFocus();
	}

	// windowClosing()
	public void windowClosing(WindowEvent windowEvent)
	{
		// The key remap, color remap, decision and applet dialogs are only hidden, not disposed.
		// Hiding a modal one lets its showDialog call return, and closing either remap dialog
		// saves the session. Any other source, such as the session frame, closes the whole
		// session.
		if ( (windowEvent.getSource() == dKeyRemap) 
				|| (windowEvent.getSource() == dColorRemap)
				|| (windowEvent.getSource() == dDecision)
				|| (windowEvent.getSource() == dApplet))
		{
			((Window) windowEvent.getSource()).setVisible(false);
			if ((windowEvent.getSource() == dKeyRemap)
					|| (windowEvent.getSource() == dColorRemap))
			{
				_saveObject.updatePersistantRecord(this);
			}
			((Screen) _terminal).requestFocus();
		} else
		{
			closeSession();
		}
	}

	public void windowClosed(WindowEvent windowEvent)
	{
	}

	public void windowIconified(WindowEvent windowEvent)
	{
	}

	public void windowDeiconified(WindowEvent windowEvent)
	{
	}

	public void windowActivated(WindowEvent windowEvent)
	{
	}

	public void windowDeactivated(WindowEvent windowEvent)
	{
	}

	private static UTrace _traceObject = null;
	private static UMessage _msgObject = null;
	private static USave _saveObject = null;
	
	/**
	 * Static, so it is shared by every session. CommEvent sets it when scheduling a kill and
	 * clears it after cancelling one.
	 */
	private static UKillRequest _kill =  null;

}
