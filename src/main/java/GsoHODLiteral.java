/*
 * Supplies default English message texts as a ListResourceBundle table keyed by message id.
 * getContents hands the static array to the ResourceBundle lookup machinery, and each row pairs a
 * key string with its text. Many texts carry numbered placeholders %1, %2 and so on that a caller
 * fills in; e.g. gsoecl_1 expects four values, for the attempt, the user, the host system and the
 * logon script file.
 */
import java.util.ListResourceBundle;

/**
 * Used as a resource bundle, so callers look texts up through ResourceBundle getString or
 * getObject, and a key that is not in the table throws MissingResourceException.
 */
public class GsoHODLiteral extends ListResourceBundle
{
   private static final String cr =
"COPYRIGHT: nnnn-ann (C) COPYRIGHT IBM CORPORATION 1998. "+
"OCO SOURCE MATERIALS - IBM CONFIDENTIAL "+
"THE SOURCE CODE FOR THIS PROGRAM IS NOT PUBLISHED OR "+
"OTHERWISE DIVESTED OF ITS TRADE SECRETS, IRRESPECTIVE "+
"OF WHAT HAS BEEN DEPOSITED WITH THE U.S. COPYRIGHT OFFICE.";

   /**
    * Returns the shared static array itself without copying; ListResourceBundle reads it to build
    * its key lookup.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is {key, text}. The prefixes group the rows: gsoecl_ for emulator class library
    * failures, preparser_ and parser_ for logon script file problems, and gsohod_ for missing or
    * bad request parameters and for requests that meet a busy, unknown or missing session.
    * Placeholder numbers restart in each message, and one number can appear twice, as in parser_2
    * and parser_3, where the value for %1 fills both spots. preparser_4, preparser_5 and parser_5
    * take five values, and gsohod_1, gsohod_13 and gsohod_31 take their own one or two.
    */
   static final Object[][] contents =
   {
   {"gsoecl_1",
    "Emulator target - Host On-Demand ECL error: The %1 attempt for user %2 "+
    "to host system %3 failed : an internal error occurred while processing "+
    "logon script file %4. Contact your IBM software service representative."},
   {"gsoecl_2",
    "Emulator target - Host On-Demand ECL error: The %1 attempt for user %2 "+
    "to host system %3 failed : could not connect to the presentation space. "+
    "Verify the host is available, and no other activities are preventing a "+
    "connection."},
   {"gsoecl_3",
    "Emulator target - Host On-Demand ECL error: The %1 attempt for user %2 "+
    "to host system %3 failed : an Emulator Class Library sendkey operation "+
    "failed.  Verify the host is available."},
   {"gsoecl_4",
    "Emulator target - Host On-Demand ECL error: The %1 attempt for user %2 "+
    "to host system %3 failed : the Emulator Class Library session reference "+
    "is not valid.  At the session window, verify the connection to the host."},

   {"preparser_1",
    "Emulator target - parameter error: The %1 attempt for user %2 "+
    "to host system %3 failed : the logon script file specified, %4, "+
    "cannot be found."},
   {"preparser_2",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : the logon script file specified, "+
    "%4, is empty."},
   {"preparser_3",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : an input/output error occurred while "+
    "reading the logon script file %4."},
   {"preparser_4",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : line %4 of the logon script file "+
    "specified, %5, contains invalid keyword/value data."},
   {"preparser_5",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : line %4 of the logon script file "+
    "specified, %5, contains a substitution variable that is not valid."},

   {"parser_1",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : an internal error occurred while "+
    "processing logon script file %4. Contact your IBM software service "+
    "representative."},
   {"parser_2",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : the %1 portion of the logon script "+
    "file %4 was found to be empty"},
   {"parser_3",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : the expected initial host screen was "+
    "not found  while processing LSF %4. Verify the expected host screen is "+
    "displayed. Then verify the LSF contains the exact text following a "+
    "START: keyword in the %1 section of a phrase on the host screen."},
   {"parser_4",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : the host system is busy or input "+
    "inhibited."},
   {"parser_5",
    "Emulator target - logon script file (LSF) error: The %1 attempt for "+
    "user %2 to host system %3 failed : the expected host screen %4 was not "+
    "found while processing LSF %5. Verify the expected host screen is "+
    "displayed. Then verify the LSF contains the exact text of a phrase on "+
    "the host screen."},

   {"gsohod_1", "InputStream READ exception: %1"},
   {"gsohod_2", "USERID must be specified."},
   {"gsohod_3", "SYSTEMID must be specified."},
   {"gsohod_4", "DESTPORT must be specified."},
   {"gsohod_5", "HODID must be specified."},
   {"gsohod_6", "HODID is incorrect."},
   {"gsohod_7", "COMMAND must be specified."},
   {"gsohod_8", "LSFPATH must be specified."},
   {"gsohod_9", "PASSWORD must be specified."},
   {"gsohod_10", "NEWPW must be specified."},
   {"gsohod_11", "TERMTYPE must be specified."},
   {"gsohod_12", "TERMTYPE must equal 1, 2, 3, or 4."},
   {"gsohod_13", "UnknownHostException: %1"},
   {"gsohod_14", "LOGON/LOGONC request failed. NULL SessionContainer"},
   {"gsohod_15", "LOGON/LOGONC request to BUSY STATE"},
   {"gsohod_16", "LOGON/LOGONC request to UNKNOWN STATE"},
   {"gsohod_17", "The session must exist before a change password can be "+
                 "issued."},
   {"gsohod_18", "CHANGEPW request to BUSY STATE"},
   {"gsohod_19", "CHANGEPW request failed. NULL SessionContainer"},
   {"gsohod_20", "CHANGEPW request to UNKNOWN STATE"},
   {"gsohod_21", "A graceful logoff was issued to a nonexistent session."},
   {"gsohod_22", "LOGOFF request to BUSY STATE"},
   {"gsohod_23", "LOGOFF request failed. NULL SessionContainer"},
   {"gsohod_24", "LOGOFF request to UNKNOWN STATE"},
   {"gsohod_25", "A forced logoff was issued to a nonexistent session."},
   {"gsohod_26", "FLOGOFF request to BUSY STATE"},
   {"gsohod_27", "FLOGOFF request to UNKNOWN STATE"},
   {"gsohod_28", "A recycle was issued to a nonexistent session."},
   {"gsohod_29", "RECYCLE request to BUSY STATE"},
   {"gsohod_30", "RECYCLE request to UNKNOWN STATE"},
   {"gsohod_31","UNKNOWN requestType received.  Request Type = %1  "+
                 "Session State = %2."},
   };

}
