/*
 * Keeps active SessionContainer entries in the Vector it extends, and gives each entry the shared
 * path, trace, message and save objects. locateSession adds an entry with the first unused short
 * letter while fewer than 26 entries exist. getSession and getStatus scan in order and use the
 * first entry whose host, port and user all match.
 */
import java.util.Vector;

//
//  SessionList
//
//  Class for saving active session data and their associated objects
//

public class SessionList extends Vector {

    private String    _path;
    private UTrace    _traceObject;
    private UMessage  _msgObject;
    private USave     _saveObject;
    
// session status values

    static final int NOT_FOUND  = 0;
    static final int BUSY       = 1;
    static final int RECYCLED   = 2;
    static final int LOGGED_ON  = 3;

    /**
     * Each SessionContainer reaches these shared objects through its list reference.
     */
    protected SessionList (String path, UTrace traceObject, UMessage msgObject, USave saveObject)
    {
        _path = path;
        _traceObject = traceObject;
        _msgObject = msgObject;
        _saveObject = saveObject;
    }

    public int GetSessionCount()
    {
        // elementCount is Vector's own count field, the same value size() returns.
        return elementCount;
    }

    //
    // Locate Session. A new session entry is created while the list has room.
    //

    public synchronized SessionContainer locateSession(String host, String port, String user, String termType)
    {
        SessionContainer session = null; 
        SessionContainer newSession = null; 
        boolean found = false;
        int i = 0;
        int size = elementCount;    

        while (i < size)
        {
            session = (SessionContainer) super.elementAt( i );

            if (session == null)
            {
                // A null slot is reported on standard output and skipped.
                System.out.println("NULL Session slot " + i);
            }
            else if (session.getHost().equals(host) &&
                     session.getPort().equals(port) &&
                     session.getUser().equals(user) )
            {
                found = true;
            }
            i++;
        }

        // One short name letter (A-Z) per session, so at most 26 sessions.

        if (size < 26)
        {
            // The letter is picked before addElement, so the new entry is not counted; with A and
            // C present, the new entry gets B.
            newSession = new SessionContainer( user, host, port, setShortSessionID(), termType, this);
            super.addElement( newSession );
        }
        else 
        {
            // At 26 entries nothing is added and null is returned, so callers must handle null.
            _traceObject.log("Maximum sessions reached on this port.");
        }

        return newSession;
    }

    //
    //  Get the session from the List
    //

    public synchronized SessionContainer getSession(String host, String port, String user)
    {
        SessionContainer session = null;
        SessionContainer theSession = null;
        boolean found = false;
        int i = 0;
        int size = elementCount;

        while (i < size)
        {
            session = (SessionContainer) super.elementAt( i );
            // The first match ends the scan, so a later entry with the same host, port and user is
            // never returned.
            if (session != null && session.getHost().equals(host) &&
                     session.getPort().equals(port) &&
                     session.getUser().equals(user) )
            {
                theSession = session;
                break;
            }
            else i++;
        }
        return theSession;
    }

    // Get the status of the requested session
    public synchronized int getStatus(String host, String port, String user)
    {
        SessionContainer session = null;
        int i = 0;
        int size = elementCount;    

        while (i < size)
        {
            session = (SessionContainer) super.elementAt( i );
            
            if (session != null && session.getHost().equals(host) &&
                     session.getPort().equals(port) &&
                     session.getUser().equals(user) )
            {
                return session.getStatus();
            }
            else i++;
        }
        // 0, which no stored entry has unless setStatus was given it.
        return NOT_FOUND;
    }

    //
    // Find the first unused session short name
    //

    public String setShortSessionID()
    {
        // For each letter in turn, the inner loop checks every entry; k reaching size means no
        // entry holds that letter, and the outer loop stops. Example: entries A and B skip i=0 and
        // i=1, and i=2 returns "C". locateSession calls it only while fewer than 26 entries exist.
        String data = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int i, k;
        int size = elementCount; 
        
        for (i = 0; i < data.length(); i++)
        {
            for (k = 0; k < size; k++)
            {
                if ( ((SessionContainer) super.elementAt( k )).getShortName().equals(data.substring(i,i+1)) )
                    break;
            }
            if (k == size)
                break;
        }
        return data.substring(i,i+1);
    }

    public String getPath()
    {
        return _path;
    }

    public UTrace getTrace()
    {
        return _traceObject;
    }

    public UMessage getMessage()
    {
        return _msgObject;
    }

    public USave getSave()
    {
        return _saveObject;
    }


}
