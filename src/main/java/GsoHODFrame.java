/*
 * Builds and manages the AWT window and menu bar for one host terminal session. The constructor
 * picks a terminal flavour from the anchor's term type, sets the flavour flags and calls
 * setupMenu. setupMenu fills menuBar with translated labels from msgObject and wires each leaf
 * item to the parent session as its action or item listener. Submenu choices carry action commands
 * of the form submenu label, colon, choice, and the current setting is shown in the bold font
 * while the rest get the plain one. The enable and select methods later find items by their
 * visible labels to toggle or re-mark them, and addNotify installs menuBar and sizes the screen
 * and side panels once the native peer exists.
 */
import com.ibm.eNetwork.beans.HOD.ColorRemap;
import com.ibm.eNetwork.beans.HOD.FileTransfer;
import com.ibm.eNetwork.beans.HOD.KeyPad;
import com.ibm.eNetwork.beans.HOD.KeyRemap;
import com.ibm.eNetwork.beans.HOD.MacroManager;
import com.ibm.eNetwork.beans.HOD.Screen;
import com.ibm.eNetwork.beans.HOD.Session;
import com.ibm.eNetwork.beans.HOD.Terminal;

import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A Frame that hosts one session's screen with optional keypad, macro and file transfer panels; it
 * relies on parent both for its position and size and for handling every menu event.
 */
public class GsoHODFrame extends Frame {

	/**
	 * Used as a Screen and, through casts, as a Terminal and a Component, so the object passed in
	 * must be all three.
	 */
	Screen screen;
	MacroManager macroMgr;
	FileTransfer fileXfer;
	ColorRemap colorRemap;
	KeyRemap keyRemap;
	KeyPad keyPad;
	MenuBar menuBar;
	/**
	 * Passed to addActionListener and addItemListener, so it must implement both listener
	 * interfaces; it also supplies the anchor term type and the frame bounds.
	 */
	GsoHODSession parent;
	/**
	 * Source of every visible label; the enable and select methods match on these translated
	 * strings, so callers must look items up by the same translated text.
	 */
	UMessage msgObject;
	/**
	 * Set only in the constructor, before setupMenu runs; setupMenu reads it to add the transfer
	 * menu and the extra communication items.
	 */
	private boolean _is3270 = false;
	/**
	 * Set only for term type 3; it makes setupMenu use the VT host code page builder.
	 */
	private boolean _isVT = false;
	/**
	 * Point size for the two menu fonts below; it does not change the terminal screen font.
	 */
	private int fontSize = 12;

	/**
	 * plainFont marks unselected choices and boldFont the current one; both are created before
	 * setupMenu because the submenu builders apply them.
	 */
	Font plainFont;
	Font boldFont;


	public GsoHODFrame(
		GsoHODSession parent,
		Screen screen,
		MacroManager macroMgr,
		FileTransfer fileXfer,
		ColorRemap colorRemap,
		KeyRemap keyRemap,
		KeyPad keyPad,
		UMessage msgObject) {
		this.parent = parent;
		this.screen = screen;
		this.macroMgr = macroMgr;
		this.fileXfer = fileXfer;
		this.colorRemap = colorRemap;
		this.keyRemap = keyRemap;
		this.keyPad = keyPad;
		this.msgObject = msgObject;

		System.out.println("termType = " + parent.getAnchor().getTermType());
		plainFont = new Font("Courier", Font.PLAIN, fontSize);
		boldFont = new Font("Courier", Font.BOLD, fontSize);

		/* get the terminal Type */
		if (parent.getAnchor().getTermType().equals("2"))
			{
			// Term types 2 and 4 set neither flag, so they get the shared menus without the 3270
			// extras and with the non-VT code page submenus.
			setupMenu(msgObject.getText("KEY_5250"));
			}
		else
			if (parent.getAnchor().getTermType().equals("4"))
				{
				setupMenu(msgObject.getText("KEY_CICS"));

				}
			else
				if (parent.getAnchor().getTermType().equals("3"))
					{
					// The flag is set before setupMenu because setupMenu branches on it.
					_isVT = true;
					setupMenu(msgObject.getText("KEY_VT"));

					}
				else
					{
					// Any term type not matched above, including unexpected values, is treated as
					// 3270.
					_is3270 = true;
					setupMenu(msgObject.getText("KEY_3270"));
					}
	}

	void setupMenu(String title) {
		// The title joins the translated session word, the Terminal's session ID and the flavour
		// label passed in.
		setTitle(msgObject.getText("KEY_SESSION") +" "+((Terminal) screen).getSessionID() + " - " + title);
		// A fresh bar on each call. Most menus reach it only through setMenuItem, which adds its
		// menu to this bar, so a block that never calls setMenuItem must add its menu explicitly,
		// as the advanced block does.
		menuBar = new MenuBar();
		{
			Menu file = new Menu(msgObject.getText("KEY_FILE"));
			
			/*
			 * set the exit menu item. 
			 * FALSE = not a checkbox menu item
			 * 
			 */
			setMenuItem(file, msgObject.getText("KEY_EXIT"), false);
		} {
			Menu edit = new Menu(msgObject.getText("KEY_EDIT"));
			/*
			 * add the cut menu item. 
			 * FALSE = not a checkbox menu item
			 *  
			 */
			setMenuItem(edit, msgObject.getText("KEY_CUT"), false);
			
			/*
			 * add the copy menu item. 
			 * FALSE = not a checkbox menu item 
			 */
			setMenuItem(edit, msgObject.getText("KEY_COPY"), false);
			
			/*
			 * add separator for the paste.
			 */
			edit.addSeparator();
			
			/*
			 * add the paste menu item. 
			 * FALSE = not a checkbox menu item
			 *  
			 */
			setMenuItem(edit, msgObject.getText("KEY_PASTE"), false);
		} 
		
		/*
		 * if is  3270 display, add DFT menu Item
		 * Transfer 
		 */
		if (_is3270) {
			// Attached to the bar by the setMenuItem call below, so this menu exists only for 3270
			// sessions.
			Menu transfer = new Menu(msgObject.getText("KEY_TRANSFER"));
			setMenuItem(transfer, msgObject.getText("KEY_FILE_TRANS"), true);
		} 
		
		/* setup appearance menu */
		{
			Menu appearance = new Menu(msgObject.getText("KEY_APPERANCE"));
			// Font names come from the screen bean for the session's code page, with the current
			// font name bolded; appearance itself reaches the bar only through the setMenuItem
			// calls that follow.
			setSubMenuItems(appearance, new Menu(msgObject.getText("KEY_FONT_NAME")),listFontNames(),screen.getFontName());
			// getFontStyle returns the same translated names that listFontStyles lists, which is
			// what lets the bold match succeed.
			setSubMenuItems(appearance, new Menu(msgObject.getText("KEY_FONT_STYLE")), listFontStyles(), getFontStyle());
			/*
			 * Add OIA visible 
			 * TRUE = menu item is a check Box menu Item
			 * 
			 */
			setMenuItem(appearance, msgObject.getText("KEY_OIA_VISIBLE"), true);
			
			/*
			 * Add toolbar visible 
			 * TRUE = menu item is a check Box menu Item
			 * 
			 */
			setMenuItem(appearance, msgObject.getText("KEY_SHOW_TOOLBAR"), true);
			
			/*
			 * Add toolbar text visible 
			 * TRUE = menu item is a check Box menu Item
			 * 
			 */
			setMenuItem(appearance, msgObject.getText("KEY_SHOW_TOOLBAR_TEXT"), true);
			
			/*
			 * Add Keypad 
			 * TRUE = menu item is a check Box menu Item
			 * 
			 */
			setMenuItem(appearance, msgObject.getText("KEY_SHOW_KEYPAD"), true);
			
			/*
			 * Add Macro Pad
			 * TRUE = menu item is a check Box menu Item
			 * 
			 */
			setMenuItem(appearance, msgObject.getText("KEY_SHOW_MACROPAD"), true);
		}

		/* Setup communication menu */
		{
			Menu communication = new Menu(msgObject.getText("KEY_COMMUNICATION"));
			/*
			 * add Communication -> connect
			 * FALSE = not a checkbox menu item 
			 */
			setMenuItem(communication, msgObject.getText("KEY_CONNECT"), false);
			
			/*
			 * add Communication -> disconnect
			 * FALSE = not a checkbox menu item
			 */
			setMenuItem(communication, msgObject.getText("KEY_DISCONNECT"), false);
			
			/*
			 * add Communication -> Auto Reconnect
			 * TRUE = menu item is a check Box menu Item 
			 */
			setMenuItem(communication, msgObject.getText("KEY_AUTO_RECONNECT"), true);

			// These four items exist only for 3270 sessions; for other types, enableMenuItem on
			// their labels finds no match and returns without effect.
			if (_is3270) {
				
				/*
				 * add Communication -> Enhanced Keyboard
				 * TRUE = menu item is a check Box menu Item 
				 */
				setMenuItem(communication, msgObject.getText("KEY_TN_ENHANCED"), true);
				
				/*
				 * add Communication -> LU Name
				 * FALSE = not a checkbox menu item
				 */
				setMenuItem(communication, msgObject.getText("KEY_LU_NAME"), false);
				
				/*
				 * add Communication -> Secure Socket Layer
				 * FALSE = not a checkbox menu item
				 */
				setMenuItem(communication, msgObject.getText("KEY_SSL"), false);
				
				/* 
				 * add Communication -> SSL Server Authenication
				 * FALSE = not a checkbox menu item 
				 * */
				setMenuItem(communication, msgObject.getText("KEY_SSL_SERVER_AUTHENTICATION"), false);
			}
		}

		/* setup assist menu */
		{
			Menu assist = new Menu(msgObject.getText("KEY_ASSIST"));
			
			/*
			 * Add Assist -> Keyboard Remap 
			 * FALSE = not a checkbox menu item
			 */
			setMenuItem(assist, msgObject.getText("KEY_KEYBOARD_REMAP"), false);
			
			/*
			 * Add Assist -> Color Remap 
			 * FALSE = not a checkbox menu item
			 */
			setMenuItem(assist, msgObject.getText("KEY_COLOR_REM"), false);
			
			/*
			 * Add Assist -> Toggle Light Pen Mode 
			 * TRUE = menu item is a check Box menu Item
			 */
			setMenuItem(assist, msgObject.getText("KEY_TOGGLE_LIGHT_PEN_MODE"), true);
			
			/*
			 * Add Assist -> User Application 
			 * FALSE = User Applets are menu items
			 */
			setMenuItem(assist, msgObject.getText("KEY_USER_APPLET"), false);
			
			/*
			 * Add Assist -> Numeric Field Help 
			 * TRUE = menu item is a check Box menu Item
			 */
			setMenuItem(assist, msgObject.getText("KEY_NUMFLD_HELP"), true);
		}

		/* setup configuration menu. */
		{
			Menu configuration =
				new Menu(msgObject.getText("KEY_CONFIGURATION"));
				
			/*
			 * Add Configuration -> Ruler 
			 * TRUE = menu item is a check Box menu Item
			 */
			setMenuItem(configuration, msgObject.getText("KEY_RULE"), true);
			
			/*
			 * add Configuration -> Cursor Style 
			 * TRUE = menu item is a check Box menu Item
			 */
			setMenuItem(configuration, msgObject.getText("KEY_CURSOR_STYLE"), true);
			
			/*
			 * Add Configuration -> Trace 
			 * FALSE = not a checkbox menu item
			 */
			setMenuItem(configuration, msgObject.getText("KEY_TRACE"), false);
			
			/*
			 * Add Configuration -> Host Code Page 
			 * VT code pages and the other session types are listed
			 * with their translated country names
			 */
			if (_isVT) {
				// VT sessions get flat items labelled with the code page and its language names;
				// other types get one submenu per code page listing its countries.
				setcpVTMenuItems(
					configuration,
					new Menu(msgObject.getText("KEY_HOST_CODE_PAGE")),
					getCodePages(),
					getCodePage());
			} else {
				setcpMenuItems(
						configuration,
					new Menu(msgObject.getText("KEY_HOST_CODE_PAGE")),
					getCodePages(),
					getCodePage());				
			}
			
			/* Add Screen Size */
			setSubMenuItems(
				configuration,
				new Menu(msgObject.getText("KEY_SCREEN_SIZE")),
				getSessionSizes(),
				getSessionSize());
				
			/* Add Numeral Shape */
			setSubMenuItems(
				configuration,
				new Menu(msgObject.getText("KEY_NUMERAL_SHAPE")),
				getCharacterShapes(),
				getCharacterShape());
				
			/*  Add Session Text Type */
			setSubMenuItems(
				configuration,
				new Menu(msgObject.getText("KEY_TEXT_TYPE")),
				getTextTypes(),
				getTextType());
				
			/* Add Session Text Orientation */
			setSubMenuItems(
				configuration,
				new Menu(msgObject.getText("KEY_TEXT_ORIENTATION")),
				getTextOrientations(),
				getTextOrientation());

		}

		/* setup advanced menu */
		{
			// Built for every session type, with no flag check, and added to the bar explicitly at
			// the end of the block.
			Menu advanced = new Menu(msgObject.getText("KEY_ADVANCED"));
			// Lists the VT terminal types by translated name, bolding the one getVTTerminalType
			// reports.
			setSubMenuItems(
				advanced,
				new Menu(msgObject.getText("KEY_TERMINALTYPE")),
				getVTTerminalTypes(),
				getVTTerminalType());
			// The two newline choices; getCRLF_CR returns the label to bold.
			setSubMenuItems(
				advanced,
				new Menu(msgObject.getText("KEY_NEWLINEOP")),
				listCRLF_CR(),
				getCRLF_CR());
			setSubMenuItems(
				advanced,
				new Menu(msgObject.getText("KEY_BACKSPACE")),
				listBkspOrDel(),
				getBkspOrDel());
			// Checkbox item, so its changes reach parent as item events rather than action events.
			setMenuItem(advanced, msgObject.getText("KEY_LOCAL_ECHO"), true);
			// The cursor and keypad submenus share the Normal and Application list, so their
			// action commands differ only by the submenu label before the colon.
			setSubMenuItems(
				advanced,
				new Menu(msgObject.getText("KEY_CURSOR")),
				listNormOrAppl(),
				getVTCursor());
			setSubMenuItems(
				advanced,
				new Menu(msgObject.getText("KEY_KEYPAD")),
				listNormOrAppl(),
				getVTKeypad());
			setMenuItem(advanced, msgObject.getText("KEY_AUTOWRAP"), true);
			// Needed because setSubMenuItems attaches submenus only to advanced, never to the bar.
			menuBar.add(advanced);
		}

	}

	/**
	 * Turns each string from en into a plain item under mnu, with parent as its ActionListener.
	 */
	void setSubMenuItems(
		Menu prnt,
		Menu mnu,
		Enumeration en,
		String selected) {
		while (en.hasMoreElements()) {
			MenuItem mi = new MenuItem((String) en.nextElement());
			mi.addActionListener(parent);
			// For example, a submenu labelled Font Style with an item Bold sends the command Font
			// Style:Bold, both parts in the translated text.
			mi.setActionCommand(mnu.getLabel() + ":" + mi.getLabel());
			// Only an exact label match with selected is bolded; if nothing matches, every item
			// stays plain.
			if (mi.getLabel().equals(selected))
				mi.setFont(this.boldFont);
			else
				mi.setFont(this.plainFont);
			mnu.add(mi);
			// The submenu is attached inside the loop, so an empty enumeration leaves mnu detached
			// and it never appears under prnt.
			prnt.add(mnu);
		}
	}

	/**
	 * Pairs host code page strings with message keys for countries or regions; a code page may
	 * appear on several rows, and each row becomes one item under that code page. The END row is
	 * the sentinel that stops every scan, so it must stay last.
	 */
	static final String[][] countries =
		{
			{ "037", "KEY_PORTUGAL" },
			{ "037", "KEY_BRAZIL" },
			{ "037", "KEY_NETHERLANDS" },
			{ "037", "KEY_US" },
			{ "037", "KEY_CANADA" },
			{ "037", "KEY_BELGIUM" },
			{ "273", "KEY_GERMANY" },
			{ "273", "KEY_AUSTRIA" },
			{ "277", "KEY_NORWAY" },
			{ "277", "KEY_DENMARK" },
			{ "278", "KEY_FINLAND" },
			{ "278", "KEY_SWEDEN" },
			{ "280", "KEY_ITALY" },
			{ "284", "KEY_LATIN_AMERICA" },
			{ "284", "KEY_SPAIN" },
			{ "285", "KEY_UNITED_KINGDOM" },
			{ "297", "KEY_FRANCE" },
			{ "420", "KEY_ARABIC" },
			{ "424", "KEY_HEBREW" },
			{ "500", "KEY_MULTILINGUAL" },
			{ "803", "KEY_HEBREW_OLD" },
			{ "838", "KEY_THAI" },
			{ "870", "KEY_SLOVENIA" },
			{ "870", "KEY_ROMANIA" },
			{ "870", "KEY_HUNGARY" },
			{ "870", "KEY_POLAND" },
			{ "870", "KEY_BOSNIA_HERZEGOVINA" },
			{ "870", "KEY_CZECH" },
			{ "870", "KEY_CROATIA" },
			{ "870", "KEY_SLOVAKIA" },
			{ "871", "KEY_ICELAND" },
			{ "875", "KEY_GREECE" },
			{ "924", "KEY_MULTILINGUAL_ISO_EURO" },
			{ "930", "KEY_JAPAN_KATAKANA_EX" },
			{ "933", "KEY_KOREA" },
			{ "935", "KEY_PRC_EX" },
			{ "937", "KEY_ROC_EX" },
			{ "939", "KEY_JAPAN_ENGLISH_EX" },
			{ "1025", "KEY_SERBIA_MONTEGRO" },
			{ "1025", "KEY_BULGARIA" },
			{ "1025", "KEY_BELARUS" },
			{ "1025", "KEY_MACEDONIA" },
			{ "1025", "KEY_RUSSIA" },
			{ "1026", "KEY_TURKEY" },
			{ "1047", "KEY_OPEN_EDITION" },
			{ "1112", "KEY_LATVIA" },
			{ "1112", "KEY_LITHUANIA" },
			{ "1122", "KEY_ESTONIA" },
			{ "1123", "KEY_UKRAINE" },
			{ "1140", "KEY_BRAZIL_EURO" },
			{ "1140", "KEY_NETHERLANDS_EURO" },
			{ "1140", "KEY_PORTUGAL_EURO" },
			{ "1140", "KEY_US_EURO" },
			{ "1140", "KEY_BELGIUM_EURO" },
			{ "1140", "KEY_CANADA_EURO" },
			{ "1141", "KEY_AUSTRIA_EURO" },
			{ "1141", "KEY_GERMANY_EURO" },
			{ "1142", "KEY_DENMARK_EURO" },
			{ "1142", "KEY_NORWAY_EURO" },
			{ "1143", "KEY_SWEDEN_EURO" },
			{ "1143", "KEY_FINLAND_EURO" },
			{ "1144", "KEY_ITALY_EURO" },
			{ "1145", "KEY_LATIN_AMERICA_EURO" },
			{ "1145", "KEY_SPAIN_EURO" },
			{ "1146", "KEY_UNITED_KINGDOM_EURO" },
			{ "1147", "KEY_FRANCE_EURO" },
			{ "1148", "KEY_MULTILINGUAL_EURO" },
			{ "1149", "KEY_ICELAND_EURO" },
			{ "END", "END" }
		};

	/**
	 * Gives each code page from en its own submenu under mnu, filled with the translated countries
	 * that share that code.
	 */
	void setcpMenuItems(
			Menu prnt,
			Menu mnu,
			Enumeration en,
			String selected) {
			while (en.hasMoreElements()) {
				// The submenu label is the bare code page string, such as 037, which the bold
				// check and selectMenuItems match against.
				Menu cp = new Menu(en.nextElement().toString());
				// Scans the whole table up to END, so every row for the code adds one item: 037
				// gets six country items, and a code with no row gets an empty submenu.
				for (int i = 0; ! countries[i][0] . equals("END");  i++){
					if (countries[i][0] . equals(cp.getLabel())) {
					    MenuItem mi = new MenuItem(msgObject.getText(countries[i][1])); 
						mi.addActionListener(parent);
						// The command carries the code, not the country, so every item in one
						// submenu sends the same command, such as the host code page label
						// followed by :037.
						mi.setActionCommand(mnu.getLabel()+":"+cp.getLabel());
						cp.add(mi);
					}
				}
				// selected is the session's raw code page from getCodePage, compared with the bare
				// code label.
				if (cp.getLabel().equals(selected))
					cp.setFont(this.boldFont);
				else
					cp.setFont(this.plainFont);
				mnu.add(cp);
				prnt.add(mnu);
			}
		}

	/**
	 * VT code pages with language keys; 1100 has two rows, so its label gets both names. END ends
	 * the scan.
	 */
	static final String[][] VTcountries =
		{
			{ "1101", "KEY_BRITISH" },
			{ "1100", "KEY_DEC_MULT" },
			{ "1102", "KEY_DUTCH" },
			{ "1103", "KEY_FINNISH" },
			{ "1104", "KEY_FRENCH" },
			{ "1020", "KEY_FRENCH/CANADIAN" },
			{ "1011", "KEY_GERMAN" },
			{ "1012", "KEY_ITALIAN" },
			{ "1105", "KEY_NORWEGIAN/DANISH" },
			{ "1023", "KEY_SPANISH" },
			{ "1106", "KEY_SWEDISH" },
			{ "1021", "KEY_SWISS" },
			{ "1100", "KEY_US" },
			{ "END", "END" }
		};

	/**
	 * Builds one flat item per VT code page, labelled with the code followed by the translated
	 * names of all matching rows.
	 */
	void setcpVTMenuItems(
		Menu prnt,
		Menu mnu,
		Enumeration en,
		String selected) {
		while (en.hasMoreElements()) {
			StringBuffer sb = new StringBuffer();
			sb.append((String) en
				.nextElement());
			MenuItem mi = new MenuItem(sb.toString());
			// The command is fixed before the label is extended, so parent receives only the bare
			// code, as in the submenu label followed by :1100.
			mi.setActionCommand(mnu.getLabel()+":"+sb.toString());
			for (int i = 0; ! VTcountries[i][0] . equals("END");  i++){
				if (VTcountries[i][0] . equals(sb.toString())) {
					// Appends each matching name in table order, so 1100 gets the DEC
					// multinational text and then the US text.
					sb.append(" " + msgObject.getText(VTcountries[i][1]));
				}
			}
			mi.setLabel(sb.toString());
			mi.addActionListener(parent);
			// The comparison uses the extended label, so a bare selected code equals it only when
			// no name was appended.
			if (mi.getLabel().equals(selected))
				mi.setFont(this.boldFont);
			else
				mi.setFont(this.plainFont);
			mnu.add(mi);
			prnt.add(mnu);
		}
	}

	Enumeration getCodePages() {
		((Terminal)screen).getSession();
		// The available code pages depend on the session type that the Session bean reports.
		Enumeration en = Session.listCodePages(((Terminal)screen).getSession().getSessionType());
		Vector work = new Vector();
		Vector result = new Vector();
		int j,k;
		Object o;

		while (en.hasMoreElements())
			work.addElement(en.nextElement());

		//nested loop sorts code pages from lowest to highest
		for (j = 0; j < work.size(); j++) {
			// Selection sort: k tracks the smallest numeric value from j onward, then positions j
			// and k swap. Values are compared as integers, so 1025 sorts after 937, while each
			// keeps its string form such as 037. A non-numeric entry makes Integer.valueOf throw
			// NumberFormatException.
			k = j;
			for (int l = j; l < work.size(); l++) {
				if (Integer
					.valueOf((String) work.elementAt(l))
					.intValue()
					< Integer
						.valueOf((String) work.elementAt(k))
						.intValue())
					k = l;
			}
			o = work.elementAt(j);
			work.setElementAt(work.elementAt(k), j);
			work.setElementAt(o, k);
		}

		// Duplicates are dropped by equals after sorting; for example 037, 037, 273 becomes 037,
		// 273.
		for (j = 0; j < work.size(); j++) {
			if (!result.contains(work.elementAt(j)))
				result.addElement(work.elementAt(j));

		}
		return result.elements();
	}

	String getCodePage() {
		return ((Terminal)screen).getSession().getCodePage();
	}

	Enumeration getSessionSizes() {
		((Terminal)screen).getSession();
		// The screen size codes also depend on the session type.
		Enumeration en = Session.listScreenSizes(((Terminal)screen).getSession().getSessionType());

		Vector work = new Vector();
		Vector result = new Vector();
		int j,k;
		Object o;

		while (en.hasMoreElements())
			work.addElement(en.nextElement());

		// Same selection sort as getCodePages, ordering the size codes numerically before they are
		// translated.
		for (j = 0; j < work.size(); j++) {
			k = j;
			for (int l = j; l < work.size(); l++) {
				if (Integer
					.valueOf((String) work.elementAt(l))
					.intValue()
					< Integer
						.valueOf((String) work.elementAt(k))
						.intValue())
					k = l;
			}
			o = work.elementAt(j);
			work.setElementAt(work.elementAt(k), j);
			work.setElementAt(o, k);
		}

		for (j = 0; j < work.size(); j++) {
			o = work.elementAt(j);
			if (result.indexOf(o) == -1) {
				// Codes 2 to 6 map to row-by-column labels, for example 5 to the 27x132 text; any
				// other code is left out of the list.
				if (o.equals("2"))
					result.addElement(msgObject.getText("KEY_24x80"));
				else if (o.equals("3"))
					result.addElement(msgObject.getText("KEY_32x80"));
				else if (o.equals("4"))
					result.addElement(msgObject.getText("KEY_43x80"));
				else if (o.equals("5"))
					result.addElement(msgObject.getText("KEY_27x132"));
				else if (o.equals("6"))
					result.addElement(msgObject.getText("KEY_24x132"));
			}
		}
		return result.elements();
	}

	/**
	 * Applies the same code-to-label mapping as getSessionSizes, so the bold match in the submenu
	 * works; an unmapped code is returned raw and so matches no item.
	 */
	String getSessionSize() {
		String s = ((Terminal)screen).getSession().getScreenSize();
		if (s.equals("2"))
			return msgObject.getText("KEY_24x80");
		else if (s.equals("3"))
			return msgObject.getText("KEY_32x80");
		else if (s.equals("4"))
			return msgObject.getText("KEY_43x80");
		else if (s.equals("5"))
			return msgObject.getText("KEY_27x132");
		else if (s.equals("6"))
			return msgObject.getText("KEY_24x132");
		else
			return s;
	}

	/**
	 * Sorts the VT terminal type codes numerically and translates 1 to 4; any other code is left
	 * out.
	 */
	Enumeration getVTTerminalTypes() {
		((Terminal)screen).getSession();
		Enumeration en = Session.listVTTerminalTypes();
		Vector work = new Vector();
		Vector result = new Vector();
		int j,k;
		Object o;

		while (en.hasMoreElements())
			work.addElement(en.nextElement());

		for (j = 0; j < work.size(); j++) {
			k = j;
			for (int l = j; l < work.size(); l++) {
				if (Integer
					.valueOf((String) work.elementAt(l))
					.intValue()
					< Integer
						.valueOf((String) work.elementAt(k))
						.intValue())
					k = l;
			}
			o = work.elementAt(j);
			work.setElementAt(work.elementAt(k), j);
			work.setElementAt(o, k);
		}

		for (j = 0; j < work.size(); j++) {
			o = work.elementAt(j);
			if (result.indexOf(o) == -1) {
				if (o.equals("1"))
					result.addElement(msgObject.getText("KEY_VT220_7_BIT"));
				else if (o.equals("2"))
					result.addElement(msgObject.getText("KEY_VT220_8_BIT"));
				else if (o.equals("3"))
					result.addElement(msgObject.getText("KEY_VT100"));
				else if (o.equals("4"))
					result.addElement(msgObject.getText("KEY_VT52"));
			}
		}
		return result.elements();
	}

	/**
	 * Returns the same translated label that getVTTerminalTypes produces for the session's code,
	 * or the raw code if it is outside 1 to 4.
	 */
	String getVTTerminalType() {
		String tt = ((Terminal)screen).getSession().getVTTerminalType();
		if (tt.equals("1"))
			return msgObject.getText("KEY_VT220_7_BIT");
		else if (tt.equals("2"))
			return msgObject.getText("KEY_VT220_8_BIT");
		else if (tt.equals("3"))
			return msgObject.getText("KEY_VT100");
		else if (tt.equals("4"))
			return msgObject.getText("KEY_VT52");
		else
			return tt;
	}

	/**
	 * Keeps only CONTEXTUAL, NOMINAL and NATIONAL, translated and in the bean's order; any other
	 * value is dropped.
	 */
	Enumeration getCharacterShapes() {
		((Terminal)screen).getSession();
		Enumeration en = Session.listNumeralShapes();
		Vector v = new Vector();
		Object o;

		while (en.hasMoreElements()) {
			o = en.nextElement();
			if (v.indexOf(o) == -1)
				if (o.equals("CONTEXTUAL"))
					v.addElement(msgObject.getText("KEY_CONTEXTUAL"));
				else
					if (o.equals("NOMINAL"))
					v.addElement(msgObject.getText("KEY_NOMINAL"));
				else
					if (o.equals("NATIONAL"))
					v.addElement(msgObject.getText("KEY_NATIONAL"));
		}
		return v.elements();
	}

	/**
	 * Mirrors getCharacterShapes so the returned label equals one of the listed items; an unknown
	 * value comes back raw.
	 */
	String getCharacterShape() {
		String ns = ((Terminal)screen).getSession().getNumeralShape();
		if (ns.equals("CONTEXTUAL"))
			return msgObject.getText("KEY_CONTEXTUAL");
		else if (ns.equals("NOMINAL"))
			return msgObject.getText("KEY_NOMINAL");
		else if (ns.equals("NATIONAL"))
			return msgObject.getText("KEY_NATIONAL");
		else
			return ns;
	}

	/**
	 * Only VISUAL and LOGICAL are kept, as translated labels.
	 */
	Enumeration getTextTypes() {
		((Terminal)screen).getSession();
		Enumeration en = Session.listTextTypes();
		Vector v = new Vector();
		Object o;
		while (en.hasMoreElements()) {
			o = en.nextElement();
			if (v.indexOf(o) == -1)
				if (o.equals("VISUAL"))
					v.addElement(msgObject.getText("KEY_VISUAL"));
				else
					if (o.equals("LOGICAL"))
					v.addElement(msgObject.getText("KEY_LOGICAL"));
		}
		return v.elements();
	}

	/**
	 * Returns the translated label matching getTextTypes, or the raw value if it is neither VISUAL
	 * nor LOGICAL.
	 */
	String getTextType() {
		String en = ((Terminal)screen).getSession().getTextType();
		if (en.equals("VISUAL"))
			return msgObject.getText("KEY_VISUAL");
		else if (en.equals("LOGICAL"))
			return msgObject.getText("KEY_LOGICAL");
		else
			return en;
	}

	/**
	 * Only LEFTTORIGHT and RIGHTTOLEFT are kept, as translated labels.
	 */
	Enumeration getTextOrientations() {
		((Terminal)screen).getSession();
		Enumeration en = Session.listTextOrientations();
		Vector v = new Vector();
		Object o;

		while (en.hasMoreElements()) {
			o = en.nextElement();
			if (v.indexOf(o) == -1)
				if (o.equals("LEFTTORIGHT"))
					v.addElement(msgObject.getText("KEY_LEFT_TO_RIGHT"));
				else if (o.equals("RIGHTTOLEFT"))
					v.addElement(msgObject.getText("KEY_RIGHT_TO_LEFT"));
		}
		return v.elements();
	}

	/**
	 * Returns the label matching getTextOrientations, or the raw value if it is neither
	 * orientation.
	 */
	String getTextOrientation() {
		String to = ((Terminal)screen).getSession().getTextOrientation();
		if (to.equals("LEFTTORIGHT"))
			return msgObject.getText("KEY_LEFT_TO_RIGHT");
		else if (to.equals("RIGHTTOLEFT"))
			return msgObject.getText("KEY_RIGHT_TO_LEFT");
		else
			return to;
	}

	/**
	 * Shared by the cursor and keypad submenus; the insertion order sets the display order, Normal
	 * first.
	 */
	Enumeration listNormOrAppl() {
		Vector v = new Vector();
		v.addElement(msgObject.getText("KEY_NORMAL"));
		v.addElement(msgObject.getText("KEY_APPLICATION"));
		return v.elements();
	}

	/**
	 * isVTCursor true means the Application label is bolded, false means Normal.
	 */
	String getVTCursor() {
		if (((Terminal)screen).getSession().isVTCursor()) {
			return msgObject.getText("KEY_APPLICATION");
		} else {
			return msgObject.getText("KEY_NORMAL");
		}
	}
	
	/**
	 * Same mapping as getVTCursor, using the session's keypad flag.
	 */
	String getVTKeypad() {
		if (((Terminal)screen).getSession().isVTKeypad()) {
			return msgObject.getText("KEY_APPLICATION");
		} else {
			return msgObject.getText("KEY_NORMAL");
		}
	}	


	/**
	 * Fixed pair shown in this order under the newline submenu.
	 */
	Enumeration listCRLF_CR() {
		Vector v = new Vector();
		v.addElement(msgObject.getText("KEY_CR"));
		v.addElement(msgObject.getText("KEY_CRLF"));
		return v.elements();
	}

	/**
	 * isVTNewLine true selects the CR label, false the CRLF label.
	 */
	String getCRLF_CR() {
		if (((Terminal)screen).getSession().isVTNewLine())
			return msgObject.getText("KEY_CR");
		else
			return msgObject.getText("KEY_CRLF");
	}

	/**
	 * The first entry reuses the KEY_BACKSPACE text, which is also the label of the submenu that
	 * holds it.
	 */
	Enumeration listBkspOrDel() {
		Vector v = new Vector();
		v.addElement(msgObject.getText("KEY_BACKSPACE"));
		v.addElement(msgObject.getText("KEY_THE_DELETE_KEY"));
		return v.elements();
	}

	/**
	 * isVTBackspace true selects the Backspace label, false the Delete key label.
	 */
	String getBkspOrDel() {
		if (((Terminal)screen).getSession().isVTBackspace())
			return msgObject.getText("KEY_BACKSPACE");
		else
			return msgObject.getText("KEY_THE_DELETE_KEY");
	}
	
	
	/**
	 * Copies the font names the screen bean offers for the current code page into a Vector and
	 * returns that Vector's enumeration.
	 */
	Enumeration listFontNames(){
		Enumeration en = Screen.listFontNames(getCodePage());
		Vector v = new Vector();	
		while(en.hasMoreElements()){
			v.addElement(en.nextElement());
		}
		return v.elements();
	}
	
	/**
	 * Shows a fixed list of three translated styles, plain, italic and bold, matching the strings
	 * getFontStyle can return.
	 */
	Enumeration listFontStyles(){
		Screen.listFontStyles();
	    Vector v = new Vector();	
		v.addElement(msgObject.getText("KEY_FONT_PLAIN"));
		v.addElement(msgObject.getText("KEY_FONT_ITALIC"));
		v.addElement(msgObject.getText("KEY_FONT_BOLD"));
	    return v.elements();	
	}

	/**
	 * Matches exact Font constants only; a combined style such as BOLD|ITALIC, value 3, yields
	 * UNKNOWN, which matches no item, so nothing in the style submenu is bolded.
	 */
	String getFontStyle() {
		int v = screen.getFontStyle();
		if (v == Font.PLAIN) {
			return msgObject.getText("KEY_FONT_PLAIN");
		} else if (v == Font.ITALIC) {
			return msgObject.getText("KEY_FONT_ITALIC");
		} else if (v == Font.BOLD) {
			return msgObject.getText("KEY_FONT_BOLD");
		} else {
			return "UNKNOWN";
		}
	}

	/**
	 * Checkbox items report through ItemListener and plain items through ActionListener, both on
	 * parent.
	 */
	void setMenuItem(Menu menu, String menuItem, boolean isCheckBox) {
		//Create menu item, and a check box item too.
		MenuItem mi;
		if (isCheckBox)
			mi = new CheckboxMenuItem(menuItem);
		else
			mi = new MenuItem(menuItem);
		
		//add proper listener depending on whether its a checkbox or button

		if (isCheckBox)
			((CheckboxMenuItem) mi).addItemListener(parent);
		else
			mi.addActionListener(parent);

		menu.add(mi);
		// Runs for every item, so the menu is attached on its first item; AWT detaches a menu from
		// its current bar before adding it, so repeated calls do not create copies.
		menuBar.add(menu);
	}

	/**
	 * Finds the first top-level menu and the first item whose labels equal the given translated
	 * text; a checkbox item gets its checked state set, any other item its enabled state. It stops
	 * at the first matching menu even if the item is absent, and does nothing if no menu matches.
	 */
	void enableMenuItem(String menu, String item, boolean ison) {
		Menu m;
		MenuItem mi;
		int numMenus;
		numMenus = menuBar.getMenuCount();
		for (int i = 0; i < numMenus; i++) {
			m = menuBar.getMenu(i);
			if (m.getLabel().equals(menu)) {
				int numMenuItems = m.getItemCount();
				for (int j = 0; j < numMenuItems; j++) {
					mi = m.getItem(j);
					if (mi.getLabel().equals(item)) {
						if (mi instanceof CheckboxMenuItem)
							((CheckboxMenuItem) mi).setState(ison);
						else
							mi.setEnabled(ison);
						return;
					}
				}
				return;
			}
		}
	}
	
/**
 * Same lookup and toggle as enableMenuItem, one level deeper: inside the named top-level menu it
 * finds the named submenu, then the item.
 */
void enableSubMenuItem(String parentMenu,  String submenu, String item, boolean ison) {
		Menu m,subm;
		MenuItem mi;
		int numMenus;
		numMenus = menuBar.getMenuCount();
		for (int i = 0; i < numMenus; i++) {
			m = menuBar.getMenu(i);
			if (m.getLabel().equals(parentMenu)) {
				int numMenuItems = m.getItemCount();
				for (int j = 0; j < numMenuItems; j++) {
					// Only Menu children can be submenus, so plain items and checkboxes are
					// skipped.
					if (!(m.getItem(j) instanceof Menu))
						continue;
					subm = (Menu)m.getItem(j);
					if (subm.getLabel().equals(submenu)) {
						int numSubItems = subm.getItemCount();
						for (int k = 0; k < numSubItems; k++) {
							mi = subm.getItem(k);
							if (mi.getLabel().equals(item)) {
								if (mi instanceof CheckboxMenuItem)
									((CheckboxMenuItem) mi).setState(ison);
								else
									mi.setEnabled(ison);
								return;
							}
						}
						return;
					}
				}
				return;
			}
		}
	}

	
	/**
	 * Applies ison to every item in the named submenu; for instance, false disables each plain
	 * item and unchecks each checkbox.
	 */
	void enableAllSubMenuItems(String parentMenu,  String submenu, boolean ison) {
			Menu m,subm;
			MenuItem mi;
			int numMenus;
			numMenus = menuBar.getMenuCount();
			for (int i = 0; i < numMenus; i++) {
				m = menuBar.getMenu(i);
				if (m.getLabel().equals(parentMenu)) {
					int numMenuItems = m.getItemCount();
					for (int j = 0; j < numMenuItems; j++) {
						if (!(m.getItem(j) instanceof Menu))
							continue;
						subm = (Menu)m.getItem(j);
						if (subm.getLabel().equals(submenu)) {
							int numSubItems = subm.getItemCount();
							for (int k = 0; k < numSubItems; k++) {
								mi = subm.getItem(k);
								if (mi instanceof CheckboxMenuItem)
									((CheckboxMenuItem) mi).setState(ison);
								else
									mi.setEnabled(ison);
							}
							return;
						}
					}
					return;
				}
			}
	}
	
	/**
	 * Re-marks the current choice after a change: the item whose label equals item is bolded and
	 * each sibling is set plain, the same convention setSubMenuItems uses. In code page submenus
	 * the children are per-code submenus, so they are matched by their bare code labels.
	 */
	void selectMenuItems(String menu, String submenu, String item) {
			Menu m;
			MenuItem mi;
			Menu subm;
			int numMenus;
			numMenus = menuBar.getMenuCount();
			for (int i = 0; i < numMenus; i++) {
				m = menuBar.getMenu(i);
				if (m.getLabel().equals(menu)) {
					int numMenuItems = m.getItemCount();
					for (int j = 0; j < numMenuItems; j++) {
						if (m.getItem(j) instanceof Menu) {
							subm = (Menu)m.getItem(j);
							if (subm.getLabel().equals(submenu)) {
								int numSubItems = subm.getItemCount();
								for(int k = 0; k < numSubItems; k++) {
									mi = subm.getItem(k);
									if (mi.getLabel().equals(item))
										mi.setFont(this.boldFont);
									else
										mi.setFont(this.plainFont);
								}
								return;
							}
						}
					}
					return;
				}
			}
		}
	


	/**
	 * Runs when the native peer is created: the bounds come from the parent session, then the
	 * prepared menuBar is installed and the screen is resized to the parent's width and height.
	 */
	public void addNotify() {
		// The superclass call creates the peer, so it must come before the bounds and the menu bar
		// are applied.
		super.addNotify();

		/* use parent sessions height or width or x and y */
		this.setBounds(
			parent.getX(),
			parent.getY(),
			parent.getWidth(),
			parent.getHeight());
		Thread.yield();
		this.setMenuBar(this.menuBar);
		setScreenSize(parent.getWidth(), parent.getHeight());
	}

	/**
	 * Resizes the screen to w by h, lines the optional panels up with the screen's width and
	 * repacks the frame.
	 */
	public void setScreenSize(int w, int h) {
		((Component) screen).setSize(w, h);
		// Any exception from enabling auto-pack is ignored so the panels below are still resized.
		try {
			screen.setAutoPack(true);
		} catch (Exception ex) {
			// ignored
		}

		// Each optional panel takes the screen's width as read back after resizing and keeps its
		// own height; a null panel is skipped.
		if (keyPad != null)
			keyPad.setSize(
				((Component) screen).getSize().width,
				((Component) keyPad).getSize().height);
		if (this.macroMgr != null)
			((Component) macroMgr).setSize(
				((Component) screen).getSize().width,
				((Component) macroMgr).getSize().height);
		if (this.fileXfer != null)
			((Component) this.fileXfer).setSize(
				((Component) screen).getSize().width,
				((Component) this.fileXfer).getSize().height);
		// Packing, validating and packing again lets the frame fit the children after their new
		// sizes are laid out.
		pack();
		validate();
		pack();

	}

	/**
	 * Returns the desktop size in pixels from the frame's toolkit.
	 */
	Dimension findDisplaySize() {
		Toolkit tk = getToolkit();
		return tk.getScreenSize();
	}
	
	/**
	 * Casts the frame's AWT parent to Window and brings it to the front.
	 */
	public void RequestFocus(){
		((Window) this.getParent()).toFront();
	} 

}
