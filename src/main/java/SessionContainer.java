/**
 * Holds one session's identity (user, host, port, terminal type, one-letter short name), a status
 * code starting at LOGGED_ON, and the session object; the trace, message and save getters all
 * delegate to the owning SessionList.
 */
public class SessionContainer {

    // session data values
    
    private GsoHODSession _session;
    private String        _host;
    private String        _port;
    private String        _user;
    /**
     * One letter from A to Z, chosen by SessionList.setShortSessionID and used as the prefix of
     * status log lines.
     */
    private String        _shortName; // SessionID
    private String        _termType;
    /**
     * Must be non-null, because getTrace, getMessage, getSave and setStatus all dereference it.
     */
    private SessionList   _list;

    // session status values

    static final int NOT_FOUND  = 0;
    /**
     * Same values as SessionList's constants, so getStatus results compare directly with
     * SessionList.getStatus.
     */
    static final int BUSY       = 1;
    static final int RECYCLED   = 2;
    static final int LOGGED_ON  = 3;

    // session status is initially set to LOGGED_ON

    private int _status = LOGGED_ON;     

    // constructor

    SessionContainer(String user, String host, String port, String shortName, String termType, SessionList list)
    {
        _user      = user;
        _host      = host;
        _port      = port;
        _shortName = shortName;
        _termType  = termType;
        _list      = list;      
    }

    // get methods

    public String getHost()        { return _host;      }
    public String getPort()        { return _port;      }
    public String getUser()        { return _user;      }
    public String getShortName()   { return _shortName; }
    public String getTermType()    { return _termType;  }

    public SessionList getList()   { return _list;      }
    public UTrace      getTrace()  { return _list.getTrace(); }
    public UMessage    getMessage(){ return _list.getMessage(); }
    public USave       getSave()   { return _list.getSave(); }
    public int    getStatus()      { return _status;    }

    /**
     * Stores any int, but only 1, 2 and 3 get their own names in the log; any other value, such as
     * 7, is logged as NOT_FOUND.
     */
    public void setStatus(int status)
    {
        _status = status;

        String printableStatus = "NOT_FOUND";

        if (_status == BUSY)
            printableStatus = "BUSY";
        else if (_status == RECYCLED)
            printableStatus = "RECYCLED";
        else if (_status == LOGGED_ON)
            printableStatus = "LOGGED_ON";

        // Logs, for example, " A: Status changed to BUSY".
        _list.getTrace().log(new StringBuffer (" ").append(_shortName).append(": Status changed to ")
                                                   .append(printableStatus).toString());        
    }

    public GsoHODSession getSession()
    {
        return _session;
    }

    /**
     * Stays null until this is called; UResponse restores focus only for an anchor whose session
     * is set.
     */
    public void setSession(GsoHODSession session)
    {
        _session = session;
    }
}
