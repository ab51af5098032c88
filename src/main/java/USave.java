import com.ibm.eNetwork.beans.HOD.HODBean;
import com.ibm.eNetwork.beans.HOD.HODPanelBean;

import java.awt.TextArea;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * The USave class of utility routines that allow for persistence between
 * sessions of modifications the user makes.
 */

class USave extends Thread {

/**
 * The copyright string.
 */
private static final String cr =
"COPYRIGHT: 5648-A35 (C) COPYRIGHT IBM CORPORATION 1998. " +
"OCO SOURCE MATERIALS - IBM CONFIDENTIAL " +
"THE SOURCE CODE FOR THIS PROGRAM IS NOT " +
"PUBLISHED OR OTHERWISE DIVESTED OF ITS " +
"TRADE SECRETS, IRRESPECTIVE OF WHAT HAS " +
"BEEN DEPOSITED WITH THE U.S. COPYRIGHT OFFICE.";

/**
 * Class constructor.
 *
 * @param path the path where the file is saved
 * @param title the title for the persistant information
 * @param traceO the UTrace object in use by the program
 */

USave(String path, String title, UTrace traceO) {
  StringBuffer uksbuffer = new StringBuffer();
  UDateTime idate = new UDateTime();

  _path = path;
  _traceObject = traceO;
  _work = new Vector();

  _internalSaveBuffer = new TextArea(15,80);

  _saveViewer  = new USaveViewer(this, title);

  try {
    setDaemon(true);
  } catch (SecurityException se) {
    _traceObject.log("USave: SecurityException.");
  }
  start();
}

/**
 * Add an entry for the object that needs to be updated.  Used when
 * the UpdatePersistantRecord is called.
 * @param token the GsoHODSession object that has changed
 */

synchronized void addEntry(GsoHODSession token) {
  _work.addElement(token);
}

/**
 * This method constantly loops looking for changed records to record.
 * If there are none, it sleeps for a few seconds.
 */

public void run() {
  while (true) {

    GsoHODSession token = removeEntry();

    if (token != null) {
      token.setRectangle();
      writePersistantInfo(token);
    } else {
      // pause --- nothing to do
      try {
        sleep(2* 1000);
      } catch (InterruptedException swallow) {}
    }
  }
}

/**
 * Flags a session as being updated.  This will later (the next pause on
 * the thread) be written to disk.
 * @param token the GsoHODSession that is being updated
 */

void updatePersistantRecord(GsoHODSession token) {
  addEntry(token);
}

/**
 * Displays the Persistant Information.  The arguments are not used.
 */

void showSaveOptionsPanel(boolean open, int x) {
  _saveViewer.showSaveOptionsPanel(open);
}

/**
 * Remove an entry for the object that needs to be updated.  Used when
 * the UpdatePersistantRecord is called.
 *
 * @return an entry from the vector
 */

private synchronized GsoHODSession removeEntry() {
  GsoHODSession tmpToken = null;

  if (_work.size() != 0) {
    tmpToken = (GsoHODSession) _work.elementAt(0);
    _work.removeElementAt(0);
  }
  return tmpToken;
}

/**
 * Write out the persistant information once it's been verified that
 * it has changed.
 */

private void writePersistantInfo(GsoHODSession token) {
  Vector vProperties = new Vector();
  _internalSaveBuffer.setText("");

  // General Session Information
  writeUniqueKeys(
    ((HODBean)token.getTerminal().getSession()).getProperties(),
          vProperties, "SESSION");

  // Keypad information
  writeUniqueKeys(((HODPanelBean)token.getKeyPad()).getProperties(),
    vProperties, "KEYPAD");

  // Macro information
  writeUniqueKeys(((HODPanelBean)token.getMacroManager()).getProperties(),
    vProperties, "MACRO");

  // Transfer information
  if (token.getFileTransfer() != null) {
    writeUniqueKeys(((HODPanelBean)token.getFileTransfer()).getProperties(),
      vProperties, "XFER");
  }

  // Keymapping information
  writeUniqueKeys(token.getKeyRemap().getProperties(),
    vProperties, "KEYMAP");

  // Colormapping information
  writeUniqueKeys(((HODPanelBean)token.getColorRemap()).getProperties(),
    vProperties, "COLORMAP");

  // Rectangle attribute information
  _internalSaveBuffer.appendText("ATTRIBUTE=Rectangle="
                                   + token.getX()      + "="
                                   + token.getY()      + "="
                                   + token.getWidth()  + "="
                                   + token.getHeight()
                                   + "\n");
  writeBufferToDisk(_path + token.getUser()
      + "." + token.getHost() + "." + token.getPort(), token.getAnchor().getShortName() );
}

/**
 * Write the internal save buffer to the file on disk once it has been
 * updated.
 */

private void writeBufferToDisk(String filename, String shortname) {
  OutputStream os;
  PrintWriter  pr;

  _saveViewer.refreshBuffer();

  try {
    // Open the file and convert the TextArea _internalSaveBuffer to a byte stream.

    os = new FileOutputStream(new File(filename));
    if (os == null) return;

    pr = new PrintWriter(os);
    if (pr != null) {
      pr.write(_internalSaveBuffer.getText(), 0, _internalSaveBuffer.getText().length());
      pr.flush();
    }
    os.close();
    _traceObject.log(" " + shortname +
                     ": Persistant Information written for session " + shortname);

  } catch (Exception e) {
    _traceObject.log("USave: Unable to open " + filename);
  }
}

/**
 * Builds a series of unique keys into an internal vProperties and then
 * writes that info to the internal save buffer.
 * @param pList The Properties list in use for writing
 * @param vProperties The Vector in use for writing
 * @param prefix The prefix to use in the value recorded.
 */

private void writeUniqueKeys(Properties pList, Vector vProperties, String prefix) {
  Enumeration e1 = pList.propertyNames();
  while (e1.hasMoreElements() ) {
    String item =(String) e1.nextElement();
    String value = pList.getProperty(item);
    item = prefix + "=" + item;
    boolean f = false;

    for (int n1 = 0; n1 < vProperties.size(); n1++) {
      if (item.compareTo(prefix + "=" + (String) vProperties.elementAt(n1)) == 0) {
        // duplication --- warn!
        _traceObject.log("Duplicate Key: "+ item + " found at " +
                         (n1 + 1) + " and " + (vProperties.size() + 1));
        f = true;
      }
    }
    if (f == false) {
      _internalSaveBuffer.appendText(item + "=" + value + "\n");
      vProperties.addElement(item);
    }
  }
}

TextArea            _internalSaveBuffer;
private static int  SAVEBUFFERSIZE = 25000;   // Total number of characters tracked.
private String      _path;                    // Where to save to
private Vector      _work;                    // Unwritten object
private UTrace      _traceObject;             // trace object
static boolean      hidden = true;
private USaveViewer _saveViewer;

}
