class UKillRequest extends Thread
{
   private static final String cr =
      "COPYRIGHT: 5648-A35 (C) COPYRIGHT EXAMPLE VENDOR " +
      "1998. OCO SOURCE MATERIALS - EXAMPLE VENDOR CONFIDENTIAL THE " +
      "SOURCE CODE FOR THIS PROGRAM IS NOT PUBLISHED OR " +
      "OTHERWISE DIVESTED OF ITS TRADE SECRETS, IRRESPECTIVE OF " +
      "WHAT HAS BEEN DEPOSITED WITH THE U.S. COPYRIGHT OFFICE.";


   UKillRequest(GsoHODSession session, int timeLimit)
   {
      _session = session;
      _seconds = timeLimit;
      
      try
      {
         setDaemon(true);
      }
      catch (SecurityException e)
      {
         System.out.println("SecurityException in UKillRequest");
      }

      start();
   }

   /**
    * cancel the kill request
    */
   void cancelKillRequest()
   {
       _session = null;
   }

   /**
    * Sleep for the specified timeLimit and then attempts to terminate
    * this session of GsoHOD. If cancelKillReqest() has been called 
    * before the time limit has passed, this reqest to terminate
    * the session is cancelled and this thread ends.
    */
   public void run()
   {
      try
      {
         Thread.sleep(_seconds * 1000);
      } 
      catch(InterruptedException e) 
      {
      }

      if( _session != null){
          _session.closeSession();
        }
   }

   private GsoHODSession _session;
   private int _seconds;
}
