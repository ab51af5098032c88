import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class gets the message text from a tokenized string.
 *
 */
class UMessage 
{

   private static final String cr =
      "COPYRIGHT: 5648-A35 (C) COPYRIGHT EXAMPLE VENDOR " +
      "1998. OCO SOURCE MATERIALS - EXAMPLE VENDOR CONFIDENTIAL THE " +
      "SOURCE CODE FOR THIS PROGRAM IS NOT PUBLISHED OR " +
      "OTHERWISE DIVESTED OF ITS TRADE SECRETS, IRRESPECTIVE OF " +
      "WHAT HAS BEEN DEPOSITED WITH THE U.S. COPYRIGHT OFFICE.";

   UMessage(UTrace traceObject)
   {
      this.traceObject = traceObject;
      Locale loc = Locale.getDefault();
      String printName =
	  new StringBuffer(msgBundleName).append("_")
	      .append(loc.getLanguage()).toString();

      try
      {
         messageLoader = ResourceBundle.getBundle(msgBundleName, loc);
      }
      catch (MissingResourceException e)
      {
	 System.err.println(new 
                            StringBuffer("GsoHOD: Resource Bundle ").append(printName)
                            .append(" NOT FOUND").toString());
      }

      try
      {
         literalLoader = ResourceBundle.getBundle( literalBundleName, loc );
      }
      catch (MissingResourceException e)
      {
	 System.err.println(new 
                            StringBuffer("GsoHOD: Resource Bundle ").append(literalBundleName)
                            .append(" NOT FOUND").toString());
      }
   }
 
   private static ResourceBundle messageLoader = null;
   private static ResourceBundle literalLoader = null;

   /**
    *  getText retrieves a tokenized string and 
    *  returns the localized message text
    *
    * @param  tokenName - the token name to be looked up
    *
    * @return String - the message text or as default 
    *                  the tokenName if the paramater is invalid.
    */
   public String getText(String tokenName)
   {
      String msg = tokenName;
      if(messageLoader != null)
      {
	 try
	 {
	    msg = messageLoader.getString(tokenName);
	 }
	 catch (MissingResourceException e)
	 {
	    traceObject.log(new StringBuffer("RESOURCE <").append(tokenName)
                            .append("> NOT FOUND in Bundle.").toString());
	 }
      }
      else
      {
	 traceObject.log("NULL Message Resource Bundle.");
      }
      return(msg);
   }

   /**
    *  getLiteral retrieves a literal string value 
    *
    * @param  literal - the string to be looked up in the literal bundle 
    *
    * @return String  - the message text or as a default 
    *                    the literal
    */

   public String getLiteral(String literal)
   {
      String lit = literal;
      if(literalLoader != null)
      {
	 try
	 {
	    lit = literalLoader.getString(literal); 
	 }
	 catch(MissingResourceException e)
	 {
	    traceObject.log(new StringBuffer("RESOURCE <").append(literal)
                                      .append("> NOT FOUND in Bundle.").toString());
	 }
      }
      else
      {
	 traceObject.log("NULL Literal Resource Bundle." );
      }
      return(lit);
   }  
      
   String msgBundleName = "GsoHODMessages";
   String literalBundleName = "GsoHODLiteral";

   UTrace traceObject;
}
