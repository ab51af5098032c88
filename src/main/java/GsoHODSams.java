import java.util.ListResourceBundle;

public class GsoHODSams extends ListResourceBundle
{
    private final static String cr =
       "COPYRIGHT: nnnn-ann (C) COPYRIGHT EXAMPLE VENDOR 1998."             + 
       " OCO SOURCE MATERIALS - EXAMPLE VENDOR CONFIDENTIAL THE SOURCE CODE" + 
       " FOR THIS PROGRAM IS NOT PUBLISHED OR OTHERWISE DIVESTED"           + 
       " OF ITS TRADE SECRETS, IRRESPECTIVE OF WHAT HAS"                    +
       " BEEN DEPOSITED WITH THE U.S. COPYRIGHT OFFICE.";


    public Object[][] getContents()
    {
       return contents;
    }

    static final Object[][] contents = {


           { "target_3270_ehllapi_id"        ,  "1"   },//API called with an invalid eHLLAPI entry point.
           { "target_3270_hll_query_sess_fail"        , "2"   },//HLLAPI QUERY SESSIONS function failed.  
           { "target_3270_inval_sess_id"     , "3%s"  },//INVALID SESSION PARAMETER - SessionNum is %s.
           { "target_3270_inval_kill_flag" ,   "4"   },
           { "target_3270_exe_parm_error"    , "5"   },//Initialization error
           { "target_3270_null_parm_error"   , "6%s%s"},//Null parm error - parm %s is %s
           { "target_3270_lsf_req_file"      , "7"   },
           { "target_3270_inval_hllapi_dll" , "8"    },//INVALID CLASSLOAD - eHLLapi classload failed.  
           { "target_3270_inval_appl_name" ,  "9%s%u"},//INVALID OBJECT - %s NAME %u is required.
           { "target_3270_inval_sys_name" , "10%s%u" },//INVALID OBJECT - %s NAME %u is required.
           { "target_3270_inval_userid_len" , "11%s%u" },//INVALID PARAMETER VALUE - %s VALUE %u.
           { "target_3270_inval_pw_len" , "12%s%u" },//INVALID PARAMETER VALUE - %s VALUE %u.
           { "target_3270_inval_newpw_len", "13"  },//Invalid new password length
           { "target_3270_inval_sess_prof_len", "14%s%u" },//INVALID PARAMETER VALUE - %s VALUE %u.
           { "target_3270_cfg_prof_sessid", "15%s%s" },//RESERVED SESSION ID - An attempt to configure an unsupported session ID of %s for target %s
           { "target_3270_cfg_prof_inval" , "16%s" },//INVALID CONFIGURATION PROFILE 
           { "target_3270_cfg_sessid_inuse", "17%s"},//Attempttoconfigure3270sessionwhichisinuse,Session=%s
           { "target_3270_cfg_sys_error" ,  "18%s%s" },//Temporary system error, Session=%s
           { "target_3270_cfg_stop_fail" ,   "19%s" },//Cant stop 3270 session with session id - 
           { "target_3270_cfg_sess_not_enabled", "20%s%s" },//3270sessionisnotenabledin 3270 configurationfilenotefilderwhereconfigurationfileunderconfigdirectory,Session=%s
           { "target_3270_pcsapi_load_fail"  ,  "21%s%u" },//INVALID CLASS -ClassLoaderfailed
           { "target_3270_pcsapi_proc_fail"  ,  "22%s%s" },//classinstantationfailedsesstionid=%sprofile=%s
           { "target_3270_state_sess_already_stop", "23%s%s" },//3270sessionalreadystopped,Session=%sApplication=%s
           { "target_3270_state_sess_not_started", "24%s%s" },//sessionnotstartedsesstionid=%sApplication=%s
           { "target_3270_ehllapi_ps_busy"   ,  "25" }, //Screen was busy;key not accepted - EHLLAPI PS_BUSY        
           { "target_3270_ehllapi_ps_inh"   , "26"},//Keystaccepted,sessioninputinhibited-EHLLAPI_PS_INH      
           { "target_3270_ehllapi_no_rsc"   ,"27"},//Resourcerequiredbythefunctionisnotavailable.EHLLAPI_NOTRSC       
           { "target_3270_ehllapi_stopped"   , "28"},//Functioncouldnotbeperformed,sesstionisstopped-EHLLAPI_STOPPED        
           { "target_3270_ehllapi_strn_fnd" ,  "29"},//stringnotfound-EHLLAPI_STRN_FND            
           { "target_3270_host_scrn_not_fnd" , "30%s"},//HOSTSCREENNOTFOUND,Host_search_string=%s             
           { "target_3270_ehllapi_conn"   , "31" },//Sessionalreadyconnected-EHLLAPI_CONN                  
           { "target_3270_ehllapi_connlst"  , "32" },//Connectionwithsessionpartner,butnotwithdesignatedlogicalname-EHLLAPI_CONNLOST              
           { "target_3270_ehllapi_conndisa" , "33" },//Sessionisdisconnected-EHLLAPI_CONNDISA          
           { "target_3270_ehllapi_ddmcon"  ,  "34" },//Connected,butfilesarebeingtransferredunderSNADISTR                 
           { "target_3270_ehllapi_err"      ,  "35" },//Ageneralfailure-EHLLAPI_ERROR                   
           { "target_3270_ehllapi_load_fail","36%s%u"  },//INVALID CLASSLOAD eHLLapi classload failed.  
           { "target_3270_ehllapi_proc_fail", "37%s%u" },//INVALID CLASS NAME - eHLLapi class %s not found 
           { "target_3270_hll_run_prof_fail",  "38%s%u" },//INVALID CLASS - eHLLapi RunProfile failed.    
           { "target_3270_hll_run_bad_prof",  "39%s%u"} ,//INVALID SYNTAX - Invalid HLLAPI profile name.    
           { "target_3270_hll_stop_ps_fail1",  "40%s%u" },//INVALID CLASS - eHLLapi StopPS failed.       
           { "target_3270_hll_set_sess_parms_fail", "41%s%u" },//INVALID CLASS - eHLLapi Set Session_Params failed.
           { "target_3270_hll_conn_ps_fail",  "42%s%u" },//INVALID CLASS - eHLLapi Connect PS failed.    
           { "target_3270_hll_conn_win_svc_fail", "43%s%u" },//INVALID CLASS - eHLLapi Connect Windows Services failed.   
           { "target_3270_hll_win_stat_fail",  "44%s%u" },//INVALID CLASS - eHLLapi Set Window Status failed.             
           { "target_3270_lsf_eof"       , "45" },//End of file reached in the LSF file
           { "target_3270_lsf_fileio"   , "46" },//I/O error occurred on the LSF file
           { "target_3270_lsf_invalkeyw" , "47" },//Keywordcantberecognized(string) 
           { "target_3270_lsf_invalparm" , "48" },//Invalidparmvalueassocwhenkeyword 
           { "target_3270_lsf_nomem"     , "49" },//Memory exhausted
           { "target_3270_lsf_interr"    , "50" },//Internalerror-RC= 
           { "target_3270_lsf_no_file"   , "51%s" },//Requested file name %s is blank
           { "target_3270_unexpected_err" , "52" },//Unexpected Error
           { "target_3270_lsf_bad_keyw" , "53%s%u%s" },//Invalid keyword %s in line number %u of transaction %s
           { "target_3270_lsf_eof_line" , "54%s%u%s" },//EOF encountered in line %u in transaction %s
           { "target_3270_lsf_version"  , "55%s%u%s" },//Invalid version number in line %u in transaction %s.
           { "target_3270_lsf_sec_i_str" ,"56%s%u%s" },//Invalid secondary keyword in line number %u in transaction %s
           { "target_3270_lsf_dup_act"   ,"57%s%u%s" },//Duplicate action in line number %u in transaction %s
           { "target_3270_lsf_dup_key"   ,"58%s%u%s" },//Duplicate session key in line number %u in transaction %s
           { "target_3270_lsf_str_o_sec" ,"59%s%u%s" },//Start of secondary keyword %s in line number %u in transaction %s
           { "target_3270_lsf_str_i_str" ,"60%u%s" },//Invalid start keyword in line number %u in transaction %s
           { "target_3270_lsf_stp_o_str" ,"61%u%s"},//Stop  should be one token in line number %u in transaction %s
           { "target_3270_lsf_op_act_str" ,"62%s%u%s"},//LOOK_FOR output action keyword %s is missing a value in line number %u in transaction %s 
           { "target_3270_lsf_qry_op_act_str" , "63%s%u%s"},//LOOK_FORQuery output action keyword %s is missing a value in line number %u in transaction %s 
           { "target_3270_lsf_qry_bad_section" , "64%s%u%s"},//LOOK_FORQUERY Invalid keyword %s in line number %u in transaction %s
           { "target_3270_lsf_op_glo_act" ,"65%s%u%s"},//LOOK_FOR Global output action keyword %s is missing a value in line number %u in transaction %s
           { "target_3270_lsf_keyw_err" ,"66%s%u%s" },//LOOK_FOR Error checking secondary keywords in line number %u in transaction %s 
           { "target_3270_lsf_glo_act"  ,"67%s%s" },//More than one GLOBAL action in global block from file %s for transaction %s 
           { "target_3270_expired_password" ,"68%s%u" },//EXPIRED PASSWORD - Password has expired, reset required %s.
           { "target_3270_bad_password" ,"69%s%u" },//INVALID PASSWORD - 3270 password  is not correct %s.
           { "target_3270_bad_userid" ,"70%s%u" },//INVALID USERID - 3270 userid is not correct %s.
           { "target_3270_reserved_var_null" ,"71%s" },//INTERNAL ERROR - Parm %s not supplied.
           { "target_CA400_cmd_file_not_found" ,"72%s" },//CMD file not found %s
           { "target_CA400_invalid_cmd_file" ,"73%s" }//Invalid CMD File %s




                               };

}
