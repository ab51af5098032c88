/*
 * Builds a small yes/no panel that asks whether to restart the host session, then applies or
 * cancels one pending setting change on the Session bean. The caller first stores the frame, a
 * command label and its string or boolean value through setValue. Yes (a click, or Enter while the
 * Yes button has focus) runs tryToExecute, and No (a click, or Escape) runs restoreButtons.
 * tryToExecute picks the setting by matching the command against localized labels from the message
 * object, stops communication, sets the property, restarts communication and logs what the session
 * reports back. Both paths end by disposing the parent window, so the panel must be placed
 * directly inside a Window.
 */
import com.ibm.eNetwork.beans.HOD.Session;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;

/**
 * Acts as its own listener for both buttons and for keys on the Yes button, so every user choice
 * routes back into this instance's pending command fields.
 */
public class GsoHODDecision
   extends      Panel
   implements   ActionListener,
                KeyListener
{
/**
 * Every setting change is written to this session and then read back from it for the trace lines
 * and the menu resync.
 */
Session session;

UTrace _traceObject;
/**
 * Supplies both the visible labels and the command keys compared in tryToExecute and
 * restoreButtons, so a command must arrive as the same localized text that getText returns for its
 * key.
 */
UMessage _msgObject;
/**
 * Pending request filled by setValue before the panel is used: _value feeds the string-valued
 * setters, _bvalue the boolean ones, and _frame receives the menu resync and validate calls.
 */
GsoHODFrame _frame;
String _command, _value;
boolean _bvalue;


Button okButton, exitButton;


/**
 * Places the restart question in the North area of the BorderLayout and the centered Yes/No row in
 * the South; the button labels come from the message object, so they follow its locale.
 */
public GsoHODDecision(Session s, UTrace traceObject, UMessage msgObject)
   {
   session = s;
   _traceObject = traceObject;
   _msgObject = msgObject;
   setLayout (new BorderLayout());
   Container p = new Panel ();
   p.setLayout (new FlowLayout(FlowLayout.CENTER));

   p.add (new Label (_msgObject.getText("RESTART_SESSION_MESSAGE")));
   okButton = new Button(_msgObject.getText("KEY_YES"));
   exitButton = new Button (_msgObject.getText("KEY_NO"));

   Container c = new Panel();
   c.setLayout (new FlowLayout(FlowLayout.CENTER));
   c.add (okButton);
   c.add (exitButton);
   add ("North", p);
   add ("South", c);

   okButton.addActionListener (this);
   exitButton.addActionListener (this);
   // Only the Yes button gets the key listener, so Enter and Escape act only while it has focus;
   // requestFocus below moves focus there.
   okButton.addKeyListener (this);
   }


/**
 * Stores a request for a boolean setting: flag becomes the argument to the session setter, while
 * value is used only in the trace lines.
 */
public void setValue(GsoHODFrame frame, String command, String value, boolean flag)
   {
   _frame = frame;
   _command = command;
   _value = value;
   _bvalue = flag;
   }


/**
 * Stores a request for a string setting and leaves _bvalue as it was, so a flag from an earlier
 * four-argument call stays in place; the string branches never read it.
 */
public void setValue(GsoHODFrame frame, String command, String value)
   {
   _frame = frame;
   _command = command;
   _value = value;
   }

/**
 * Reports a fixed 600 by 75 pixel size whatever the lengths of the message and button texts.
 */
public Dimension getPreferredSize()
   {
   return new Dimension (600, 75);
   }


/**
 * Redirects focus requests on the panel to the Yes button, the only component that listens for
 * Enter and Escape.
 */
public void requestFocus()
   {
   okButton.requestFocus();
   }


/**
 * Runs an if/else chain over the localized labels: the first match wins, and an unmatched command
 * is only logged. Each branch brackets its setter with stopCommunication and startCommunication,
 * then logs the value read back from the session rather than the requested one, so a vetoed change
 * shows the old value. A null _command throws before any branch runs, so setValue must be called
 * first.
 */
public void tryToExecute()
   {
   _traceObject.log("Decision: Command <"+_command+"> Value <"+_value+">");

   if (_command.equals(_msgObject.getText("KEY_LU_NAME")))
      {
      session.stopCommunication();
      // A PropertyVetoException leaves the old LU name in place; it is only logged, and
      // communication is restarted below either way.
      try
         {
         session.setLUName(_value);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("Set LU Name to <"+_value+"> VETO");
         }
      session.startCommunication();
      _traceObject.log("LU Name = "+session.getLUName());
      }
   else
   if (_command.equals(_msgObject.getText("KEY_HOST_CODE_PAGE")))
      {
      session.stopCommunication();
      try
         {
         // The string-valued branches, from the LU name through the VT terminal type, all pass
         // _value unchanged to the session and treat a veto the same way.
         session.setCodePage(_value);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("Host Code Page VETO");
         }
      session.startCommunication();
      _traceObject.log("Host Code Page = "+session.getCodePage());
      }
   else
   if (_command.equals(_msgObject.getText("KEY_SCREEN_SIZE")))
      {
      session.stopCommunication();
      try
         {
         session.setScreenSize(_value);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("Screen Size VETO");
         }
      session.startCommunication();
      // The trace text says Session Type, but the value printed is the screen size read back from
      // the session.
      _traceObject.log("Session Type  = "+session.getScreenSize());
      }
   else
   if (_command.equals(_msgObject.getText("KEY_NUMERAL_SHAPE")))
      {
      session.stopCommunication();
      try
         {
         session.setNumeralShape(_value);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("Character Shape VETO");
         }
      session.startCommunication();
      _traceObject.log("Character shape is "+session.getNumeralShape());
      }
   else
   if (_command.equals(_msgObject.getText("KEY_TEXT_TYPE")))
      {
      session.stopCommunication();
      try
         {
         session.setTextType(_value);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("Text Type VETO");
         }
      session.startCommunication();
      _traceObject.log("Text Type is "+session.getTextType());
      }
   else
   if (_command.equals(_msgObject.getText("KEY_TEXT_ORIENTATION")))
      {
      session.stopCommunication();
      try
         {
         session.setTextOrientation(_value);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("Text Orientation VETO");
         }
      session.startCommunication();
      _traceObject.log("Text Orientation is "+session.getTextOrientation());
      }
   else
   if (_command.equals(_msgObject.getText("KEY_TERMINALTYPE")))
      {
      session.stopCommunication();
      try
         {
         session.setVTTerminalType(_value);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("VT Terminal Type VETO");
         }
      session.startCommunication();
      _traceObject.log("VT Terminal Type is "+session.getVTTerminalType());
      }
   else
   if (_command.equals(_msgObject.getText("KEY_NEWLINEOP")))
      {
      // From here on every branch passes the boolean _bvalue; _value appears only in the opening
      // trace line.
      session.stopCommunication();
      try
         {
         session.setVTNewLine(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("VT NewLine VETO");
         }
      session.startCommunication();
      // true is logged as CR and false as CRLF; e.g. setValue(frame, cmd, v, false) without a veto
      // logs "VT New Line is CRLF".
      if (session.isVTNewLine())
         {
         _traceObject.log("VT New Line is CR");
         }
      else
         {
         _traceObject.log("VT New Line is CRLF");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_BACKSPACE")))
      {
      session.stopCommunication();
      try
         {
         session.setVTBackspace(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("VT Backspace VETO");
         }
      session.startCommunication();
      // true means the Backspace key sends backspace, and false means it sends delete, as the two
      // trace lines read.
      if (session.isVTBackspace())
         {
         _traceObject.log("VT Backspace is Backspace");
         }
      else
         {
         _traceObject.log("VT Backspace is Delete");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_CURSOR")))
      {
      session.stopCommunication();
      try
         {
         session.setVTCursor(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("VT Cursor VETO");
         }
      session.startCommunication();
      if (session.isVTCursor())
         {
         _traceObject.log("VT Cursor is application-controlled.");
         }
      else
         {
         _traceObject.log("VT Cursor is Normal.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_KEYPAD")))
      {
      session.stopCommunication();
      try
         {
         session.setVTKeypad(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("VT Keypad VETO");
         }
      session.startCommunication();
      if (session.isVTKeypad())
         {
         _traceObject.log("VT Keypad is application-controlled.");
         }
      else
         {
         _traceObject.log("VT Keypad is Normal.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_AUTO_CONNECT")))
      {
      session.stopCommunication();
      try
         {
         session.setAutoConnect(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("AutoConnect VETO");
         // On a veto the menu item is set to the session's current AutoConnect value, so the menu
         // matches the setting that stayed in force.
         _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                               _msgObject.getText("KEY_AUTO_CONNECT"),
                               session.isAutoConnect());
         }
      session.startCommunication();
      // Lays out the frame again so any menu change above takes effect; it runs whether or not the
      // setter was vetoed.
      _frame.validate();
      if (session.isAutoConnect())
         {
         _traceObject.log("AutoConnect is ON.");
         }
      else
         {
         _traceObject.log("AutoConnect is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_AUTO_RECONNECT")))
      {
      session.stopCommunication();
      try
         {
         session.setAutoReconnect(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("AutoReconnect VETO");
         _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                               _msgObject.getText("KEY_AUTO_RECONNECT"),
                               session.isAutoReconnect());
         }
      session.startCommunication();
      _frame.validate();
      if (session.isAutoReconnect())
         {
         _traceObject.log("AutoReconnect is ON.");
         }
      else
         {
         _traceObject.log("AutoReconnect is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_TN_ENHANCED")))
      {
      session.stopCommunication();
      try
         {
         session.setTNEnhanced(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("Set TNEnhanced VETO");
         _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                               _msgObject.getText("KEY_TN_ENHANCED"),
                               session.isTNEnhanced());
         }
      session.startCommunication();
      // After every TNEnhanced change, vetoed or not, the LU name menu item is enabled exactly
      // when TNEnhanced is on; e.g. turning TNEnhanced off disables the LU name entry.
      _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),_msgObject.getText("KEY_LU_NAME"),
                            session.isTNEnhanced());
      _frame.validate();
      if (session.isTNEnhanced())
         {
         _traceObject.log("TNEnhanced is ON.");
         }
      else
         {
         _traceObject.log("TNEnhanced is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_SSL")))
      {
      session.stopCommunication();
      try
         {
         session.setSSL(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("SSL VETO");
         _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                               _msgObject.getText("KEY_SSL"),
                               session.isSSL());
         }
      session.startCommunication();
      _frame.validate();
      if (session.isSSL())
         {
         _traceObject.log("SSL is ON.");
         }
      else
         {
         _traceObject.log("SSL is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_SSL_SERVER_AUTHENTICATION")))
      {
      session.stopCommunication();
      try
         {
         session.setSSLServerAuthentication(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("SSL Server Authentication VETO");
         _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                               _msgObject.getText("KEY_SSL_SERVER_AUTHENTICATION"),
                               session.isSSLServerAuthentication());
         }
      session.startCommunication();
      _frame.validate();
      if (session.isSSLServerAuthentication())
         {
         _traceObject.log("SSL Server Authentication is ON.");
         }
      else
         {
         _traceObject.log("SSL Server Authentication is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_NUMFLD_HELP")))
      {
      session.stopCommunication();
      try
         {
         session.setNumericFieldLock(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("Numeric Field Lock VETO");
         // Numeric field lock lives under the KEY_ASSIST menu rather than KEY_COMMUNICATION, so
         // the resync names that menu.
         _frame.enableMenuItem(_msgObject.getText("KEY_ASSIST"),
                               _msgObject.getText("KEY_NUMFLD_HELP"),
                               session.isNumericFieldLock());
         }
      session.startCommunication();
      _frame.validate();
      if (session.isNumericFieldLock())
         {
         _traceObject.log("Numeric Field Lock is ON.");
         }
      else
         {
         _traceObject.log("Numeric Field Lock is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_LOCAL_ECHO")))
      {
      session.stopCommunication();
      try
         {
         session.setVTLocalEcho(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("VT Local Echo VETO");
         // The VT local echo and autowrap items sit under the KEY_ADVANCED menu.
         _frame.enableMenuItem(_msgObject.getText("KEY_ADVANCED"),
                               _msgObject.getText("KEY_LOCAL_ECHO"),
                               session.isVTLocalEcho());
         }
      session.startCommunication();
      _frame.validate();
      if (session.isVTLocalEcho())
         {
         _traceObject.log("VT Local Echo is ON.");
         }
      else
         {
         _traceObject.log("VT Local Echo is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_AUTOWRAP")))
      {
      session.stopCommunication();
      try
         {
         session.setVTAutowrap(_bvalue);
         }
      catch (PropertyVetoException pve)
         {
         _traceObject.log("VT Autowrap VETO");
         _frame.enableMenuItem(_msgObject.getText("KEY_ADVANCED"),
                               _msgObject.getText("KEY_AUTOWRAP"),
                               session.isVTAutowrap());
         }
      session.startCommunication();
      _frame.validate();
      if (session.isVTAutowrap())
         {
         _traceObject.log("VT Autowrap is ON.");
         }
      else
         {
         _traceObject.log("VT Autowrap is OFF.");
         }
      }
   else
      {
      // An unknown command changes nothing on the session, but the window is still disposed below.
      _traceObject.log("Command <"+_command+"> Unknown.");
      }

   ((Window)getParent()).dispose();
   }



/**
 * Cancel path: for each menu-backed boolean setting it sets the frame's menu item back to the
 * value the session still holds and logs that value, so the menu matches the unchanged session.
 * String commands and unknown ones only get the cancellation trace line. The session is never
 * stopped here, and the window is disposed at the end.
 */
public void restoreButtons()
   {
   _traceObject.log("Decision: Command <"+_command+"> Value <"+_value+"> CANCELLED");

   if (_command.equals(_msgObject.getText("KEY_AUTO_CONNECT")))
      {
      _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                            _msgObject.getText("KEY_AUTO_CONNECT"),
                            session.isAutoConnect());
      _frame.validate();
      if (session.isAutoConnect())
         {
         _traceObject.log("AutoConnect is ON.");
         }
      else
         {
         _traceObject.log("AutoConnect is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_AUTO_RECONNECT")))
      {
      _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                            _msgObject.getText("KEY_AUTO_RECONNECT"),
                            session.isAutoReconnect());
      _frame.validate();
      if (session.isAutoReconnect())
         {
         _traceObject.log("AutoReconnect is ON.");
         }
      else
         {
         _traceObject.log("AutoReconnect is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_TN_ENHANCED")))
      {
      // Unlike tryToExecute, cancel leaves the LU name item alone, because TNEnhanced itself has
      // not changed.
      _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                            _msgObject.getText("KEY_TN_ENHANCED"),
                            session.isTNEnhanced());
      _frame.validate();
      if (session.isTNEnhanced())
         {
         _traceObject.log("TNEnhanced is ON.");
         }
      else
         {
         _traceObject.log("TNEnhanced is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_SSL")))
      {
      _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                            _msgObject.getText("KEY_SSL"),
                            session.isSSL());
      _frame.validate();
      if (session.isSSL())
         {
         _traceObject.log("SSL is ON.");
         }
      else
         {
         _traceObject.log("SSL is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_SSL_SERVER_AUTHENTICATION")))
      {
      _frame.enableMenuItem(_msgObject.getText("KEY_COMMUNICATION"),
                            _msgObject.getText("KEY_SSL_SERVER_AUTHENTICATION"),
                            session.isSSLServerAuthentication());
      _frame.validate();
      if (session.isSSLServerAuthentication())
         {
         _traceObject.log("SSL Server Authentication is ON.");
         }
      else
         {
         _traceObject.log("SSL Server Authentication is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_NUMFLD_HELP")))
      {
      _frame.enableMenuItem(_msgObject.getText("KEY_ASSIST"),
                            _msgObject.getText("KEY_NUMFLD_HELP"),
                            session.isNumericFieldLock());
      _frame.validate();
      if (session.isNumericFieldLock())
         {
         _traceObject.log("Numeric Field Lock is ON.");
         }
      else
         {
         _traceObject.log("Numeric Field Lock is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_LOCAL_ECHO")))
      {
      _frame.enableMenuItem(_msgObject.getText("KEY_ADVANCED"),
                            _msgObject.getText("KEY_LOCAL_ECHO"),
                            session.isVTLocalEcho());
      _frame.validate();
      if (session.isVTLocalEcho())
         {
         _traceObject.log("VT Local Echo is ON.");
         }
      else
         {
         _traceObject.log("VT Local Echo is OFF.");
         }
      }
   else
   if (_command.equals(_msgObject.getText("KEY_AUTOWRAP")))
      {
      _frame.enableMenuItem(_msgObject.getText("KEY_ADVANCED"),
                            _msgObject.getText("KEY_AUTOWRAP"),
                            session.isVTAutowrap());
      _frame.validate();
      if (session.isVTAutowrap())
         {
         _traceObject.log("VT Autowrap is ON.");
         }
      else
         {
         _traceObject.log("VT Autowrap is OFF.");
         }
      }

   ((Window)getParent()).dispose();
   }



/**
 * Two separate checks rather than else-if; a source can equal only one of the two buttons, so at
 * most one handler runs per event.
 */
public void actionPerformed(ActionEvent e)
   {
   e.getActionCommand();

   if (e.getSource() == okButton)
      {
      tryToExecute();
      }
   if (e.getSource() == exitButton)
      {
      restoreButtons();
      }
   }

/**
 * Enter confirms and Escape cancels; other keys do nothing. The typed character is compared with
 * the VK_ constants, whose values equal the newline and escape character codes.
 */
public void keyPressed(KeyEvent e)
   {
   if (e.getKeyChar() == KeyEvent.VK_ENTER)
      tryToExecute();
   else
   if (e.getKeyChar() == KeyEvent.VK_ESCAPE)
      {
      restoreButtons();
      }
   }

/**
 * Release and typed events need no handling; only keyPressed acts.
 */
public void keyReleased(KeyEvent ev)
   {
   }

public void keyTyped(KeyEvent e)
   {
   }

}
