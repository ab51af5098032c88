/*
 * Supplies Finnish display texts for session settings, code pages, countries and error messages as
 * a ListResourceBundle, in which each row of the static contents table pairs a String key with its
 * translated text. ResourceBundle.getBundle picks this class for a Finnish locale by the _fi
 * suffix on the bundle name. The first key lookup calls getContents, and the rows it returns are
 * loaded into the bundle's own key map. Later getString calls are answered from that map, and keys
 * not found here go on to the parent bundle. The class only maps keys to text. It does no
 * formatting and no substitution.
 */
import java.util.ListResourceBundle;

/**
 * <p>Type: Nl (message catalog) module</p>
 */

public class GsoHODMessages_fi extends ListResourceBundle
{
	/**
	 * Holds a notice as a private compile-time constant. Neither getContents nor the contents
	 * table reads it, so editing it changes no text that a key lookup returns.
	 */
	private static final String cr = 
		"COPYRIGHT: nnnn-ann " + 
		"(C) COPYRIGHT IBM CORPORATION 1998. " + 
                "OCO SOURCE MATERIALS - IBM CONFIDENTIAL " +
                "THE SOURCE CODE FOR THIS PROGRAM IS NOT PUBLISHED " +
                "OR OTHERWISE DIVESTED OF ITS TRADE SECRETS, " +
                "IRRESPECTIVE OF WHAT HAS BEEN DEPOSITED WITH " +
                "THE U.S. COPYRIGHT OFFICE.";
		
	/**
	 * ListResourceBundle calls this method itself when the first key is requested, not the
	 * application, and puts every row into a map keyed by the first element. The order of the rows
	 * therefore has no effect on which text a key yields, and the comment groupings inside the
	 * table are only visual.
	 */
	public Object[][] getContents() {
		// Returns the same static array object on every call rather than a copy. Every instance of
		// this bundle therefore reads the one shared table.
		return contents;
	}
	static final Object[][] contents = {
	
		{"KEY_AUTO_CONNECT", "Yhteyden automaattinen muodostus"},
		{"KEY_RUN_THE_SAME", "Saman ajo"},

		// Key_names for character sets.
		{"KEY_JAPAN_KATAKANA_EX", "Japani (laajennettu katakana)"},
		{"MESSAGE_BOX_INVALID_MESSAGE", "Anna kelvollinen istunnon nimi"},

              	{"KEY_AUTOSTART", "Automaattinen aloitus"},
              	{"KEY_CURSOR_STYLE", "Kohdistimen tyyli"},
              	{"KEY_TERMINATE_SESSION", "Haluatko varmasti lopettaa t\u00E4m\u00E4n istunnon ajon?"},      
              	{"KEY_COLOR", "V\u00E4ri"},
		{"KEY_AUTO_DETECT", "Automaattinen tunnistus"},      
		{"KEY_SSL", "Suojauksen (SSL) k\u00E4ytt\u00F6\u00F6notto"},
		{"KEY_SHOW_TOOLBAR", "Ty\u00F6kalurivin n\u00E4ytt\u00F6"},
		
		// Key_names for character sets.
		{"KEY_ISO_CYRILLIC", "ISO Kyrillinen (8859_5)"},
		{"KEY_ISO_LATIN_5", "ISO Latin 5 (8859_9)"},
		{"KEY_ISO_LATIN_2", "ISO Latin 2 (8859_2)"},

		{"KEY_USER_APPLET", "Sovelman ajo"},
              	
		// Key_names for character sets.
		{"KEY_ISO_LATIN_1", "ISO Latin 1 (8859_1)"},
		{"KEY_PRC_EX", "Kiina (laajennettu yksinkertaistettu kiina)"},

        	{"KEY_NOMINAL", "Nimellinen"},
        	{"KEY_HEBREW", "Heprea (uusi)"},
		{"KEY_DENMARK", "Tanska"},
		{"KEY_SCREEN_SIZE", "N\u00E4yt\u00F6n koko"},
		{"KEY_LATVIA", "Latvia"},
		{"KEY_STOP_SESS", "Istunnon lopetus"},
		{"KEY_HELP", "Ohje"},
              	{"KEY_SWEDEN_EURO", "Ruotsi Euro"},      
	    	{"KEY_SHOW_MACROPAD", "Makronhallinnan n\u00E4ytt\u00F6"},
	    	{"KEY_VISUAL", "N\u00E4kyv\u00E4"},
	    	{"KEY_RULE", "Kehys"},      
		{"KEY_CONNECT", "Muodosta yhteys"},
        	{"KEY_MAX_SESSIONS_REACHED", "Istuntojen enimm\u00E4ism\u00E4\u00E4r\u00E4 on saavutettu"},
		{"KEY_FRENCH/CANADIAN", "kanadanranska"},
        	{"KEY_AUTOWRAP", "Automaattinen kierr\u00E4tys"},
		{"KEY_THAI", "Thaimaalainen"},
              	{"KEY_SLOVENIA", "Slovenia"},
		{"KEY_CANADA", "Kanada"},
        	{"KEY_LITHUANIA", "Liettua"},
		{"KEY_BRITISH", "britannianenglanti"},
        	{"KEY_MULTILINGUAL_EURO", "Monikielinen Euro"},
		{"KEY_DUTCH", "hollanti"},
              	{"KEY_EDIT", "Muokkaus"},
        	{"KEY_ESTONIA", "Viro"},
        	{"KEY_BRAZIL_EURO", "Brasilia Euro"},
        	{"KEY_ICELAND_EURO", "Islanti Euro"},
        	{"KEY_LU_NAME", "LU:n tai varannon nimi"},
        	{"KEY_UNITED_KINGDOM", "Iso-Britannia"},
        	{"KEY_DISCONNECT", "Pura yhteys"},
        	{"KEY_IBM_HOD", "IBM Host On-Demand"},
		{"RESTART_SESSION_MESSAGE", "Asetusten muuttaminen saattaa aiheuttaa istunnon uudelleenaloituksen. \u0020Haluatko jatkaa?"},

		{"KEY_CICS", "CICS"},
		{"KEY_BELGIUM_EURO", "Belgia Euro"},
        	{"KEY_BELARUS", "Valko-Ven\u00E4j\u00E4"},
		{"KEY_27x132", "27 x 132"},
        	{"KEY_BLOCK_CURSOR", "Palkki"},        	
        	{"KEY_VT52", "VT52"},      
        	{"KEY_NORMAL", "Tavallinen"},     
        	{"KEY_MULTILINGUAL", "Monikielinen"},      
              	{"KEY_SSL_SERVER_AUTHENTICATION", "Palvelintodennus (SSL)"},
              	{"KEY_SWEDISH", "ruotsi"},
              	{"KEY_ABOUT", "Tietoja ohjelmasta"},
		{"KEY_SESSION", "Istunto"},
              	{"KEY_ENABLE", "K\u00E4ytt\u00F6\u00F6notto"},
        	{"KEY_VT220_8_BIT", "VT220_8_BIT"},        	
        	{"KEY_LATIN_AMERICA_EURO", "Latinalainen Amerikka Euro (espanja)"},      
        	{"KEY_YES", "Kyll\u00E4"},
              	{"KEY_FRANCE_EURO", "Ranska Euro"},
        	{"KEY_NONE", "Ei mit\u00E4\u00E4n"},
        	{"KEY_VT", "VT-istunto"},      
        	{"KEY_FONT_ITALIC", "Kursivoitu"},      
		{"KEY_LEFT_TO_RIGHT", "Vasemmalta oikealle"},
        	{"KEY_CONTEXTUAL", "Tilannekohtainen"},       
              	{"KEY_THE_DELETE_KEY", "Poisto"},
           	{"KEY_HOD", "Host On-Demand"},

		{"KEY_TN_ENHANCED", "TN3270E"},
		{"KEY_HOD_ERR_TN3270E", "IBM Host On-Demand -virhe: TN3270E-palvelin on m\u00E4\u00E4ritett\u00E4v\u00E4."},

              	{"KEY_US", "Yhdysvallat"},
		{"KEY_US", "Yhdysvallat"},
	        {"KEY_NUMERAL_SHAPE", "Numeron muoto"},
	        {"KEY_APPERANCE", "Ulkoasu"},
		{"KEY_SESSION_NAME", "Istunnon nimi"},
              	{"KEY_CROATIA", "Kroatia"},
              	{"KEY_EXIT", "Lopeta"},
 		{"KEY_PORTUGAL", "Portugali"},
        	{"KEY_VT220_7_BIT", "VT220_7_BIT"},      
		{"KEY_CLEAR", "Tyhjenn\u00E4"},
        	{"KEY_MACEDONIA", "FYR Makedonia"},      
		{"KEY_HUNGARY", "Unkari"},
              	{"KEY_CUT", "Leikkaus"},
              	{"KEY_FINLAND_EURO", "Suomi Euro"},
		{"KEY_UKRAINE", "Ukraina"},
        	{"KEY_NETHERLANDS_EURO", "Alankomaat Euro"},      
        	{"KEY_MACRO", "Makro"},
		{"KEY_TERMINALTYPE", "P\u00E4\u00E4tteen tyyppi"},        	
        	{"KEY_DEC_MULT", "Usean kielen DEC-korvausmerkist\u00F6"},
		{"KEY_CANADA_EURO", "Kanada Euro"},             
		{"KEY_CANCEL", "Peruuta"},
        	{"KEY_RUSSIA", "Ven\u00E4j\u00E4"},
        	{"KEY_ITALY_EURO", "Italia Euro"},
              	{"KEY_BELGIUM", "Belgia"},
        	{"KEY_CRLF", "CRLF"},
		{"KEY_SPAIN_EURO", "Espanja Euro"},

		/*-- Key names for the Host-On-Demand specific errors
		-------------------------------------------------------*/
		{"HOD0009", "Toimintoa %1 ei voi toteuttaa selaimen suojausrajoitusten vuoksi. "},
		{"HOD0008", "Host On-Demand -ohjelma ei voi ladata luokkaa %1."},
		{"HOD0007", "Valittua koodisivuresurssia ei l\u00F6ydy. Ohjelma k\u00E4ytt\u00E4\u00E4 oletuskoodisivua."},
		{"HOD0006", "Kohteen %1 j\u00E4ljityksen alustus ei onnistu."},
		{"HOD0005", "On tapahtunut sis\u00E4inen virhe: %1."},
		{"HOD0004", "Kohteen %1 j\u00E4ljitys on asetettu tasolle %2."},
		{"HOD0003", "Poikkeus, luokan %1 luvaton k\u00E4ytt\u00F6."},

		{"KEY_VT100", "VT100"},
		{"KEY_CONTINUE", "Ty\u00F6n peruutus"},
		{"KEY_LOGICAL", "Looginen"},

		{"KEY_BULGARIA", "Bulgaria"},
        	{"KEY_AUSTRIA_EURO", "It\u00E4valta Euro"},
		{"KEY_TEXT_TYPE", "Tekstin laji"},

		{"KEY_24x132", "24 x 132"},
		{"MESSAGE_BOX_INVALID_HOST_MESSAGE", "Anna kelvollinen p\u00E4\u00E4konepalvelin"},
        	{"KEY_ON", "K\u00E4yt\u00F6ss\u00E4"},
		
		// Key_names for character sets.
		{"KEY_ISO_GREEK", "ISO Kreikkalainen (8859_7)"},
		{"KEY_NORWAY_EURO", "Norja Euro"},
		{"KEY_SWEDEN", "Ruotsi"},
		{"KEY_ITALY", "Italia"},
		{"KEY_43x80", "43 x 80"},
		{"KEY_INVALID_HOSTNAME", "Kohdeportti ei kelpaa. M\u00E4\u00E4rit\u00E4 istunnon kokoonpano uudelleen."},
              	{"KEY_BRAZIL", "Brasilia"},
    		{"KEY_JUMP", "Siirtyminen"},
        	{"KEY_NO", "Ei"},
              	{"KEY_KOREA", "Korea"},
		{"KEY_BOSNIA_HERZEGOVINA", "Bosnia-Hertsegovina"},
		{"KEY_TN3270", "TN3270"},

		{"ECL0013", "Parametria %1 ei ole m\u00E4\u00E4ritetty. J\u00E4rjestelm\u00E4n k\u00E4ytt\u00E4m\u00E4 oletusarvo on %2."},
		{"ECL0011", "Parametri %1 ei kelpaa. Arvo on null (tyhj\u00E4arvo)."},

		{"KEY_HOST_CODE_PAGE", "P\u00E4\u00E4koneen koodisivu"},

		{"ECL0010", "Parametri %1 ei kelpaa. Arvo on %2."},

		{"KEY_DENMARK_EURO", "Tanska Euro"},
		{"KEY_PORTUGAL_EURO", "Portugali Euro"},
		{"KEY_ADV_OPTS_DIALOG", "Lis\u00E4asetukset..."},
		{"KEY_CZECH", "Tsekin tasavalta"},

		{"ECL0001", "Host Access -luokkakirjaston sis\u00E4inen ohjelmavirhe."},

		{"KEY_AUTOSTART_NAME", "Automaattisen aloituksen nimi"},
		{"KEY_CICS_GW_CODE_PAGE", "CICS-yhdysk\u00E4yt\u00E4v\u00E4n koodisivu"},
		{"KEY_COLOR_REM", "V\u00E4rin uudelleenm\u00E4\u00E4ritys..."},

		{"KEY_LOGOFF_QUESTION", "Kaikki aktiiviset istunnot sulkeutuvat. Jatka valitsemalla OK-painike."},

		{"KEY_NETHERLANDS", "Alankomaat"},
		{"KEY_SELECT_ALL", "Kaikkien valinta"},
		{"KEY_CLOSE", "Sulkeminen"},
		{"KEY_SERBIA_MONTEGRO", "Serbia ja Montenegro (kyrillinen)"},
		{"KEY_TEXT_ORIENTATION", "Tekstin suunta"},
		{"KEY_SPANISH", "espanja"},
		{"KEY_SAVE", "Tallenna"},
		{"KEY_SWISS", "sveitsi"},
		{"KEY_SHOW_TOOLBAR_TEXT", "Tekstin n\u00E4ytt\u00F6 ty\u00F6kalurivill\u00E4"},
		{"KEY_GREEK", "Kreikkalainen"},
        	{"KEY_UNITED_KINGDOM_EURO", "Yhdistynyt kuningaskunta Euro"},
		{"KEY_FRENCH", "ranska"},
		{"KEY_FONT_BOLD", "Lihavoitu"},
		{"KEY_UNMARK", "Merkinn\u00E4n poisto"},
		{"KEY_AUSTRIA", "It\u00E4valta"},
		{"KEY_COMMUNICATION", "Tietoliikenne"},
		{"KEY_24x80", "24 x 80"},
		{"KEY_TRANSFER", "Tiedonsiirto"},
		{"KEY_SELECT_COMPS", "Kirjattavien osien valinta"},

		{"KEY_MULTILINGUAL_ISO_EURO", "Monikielinen ISO Euro"},

		{"KEY_5250", "5250-istunto"},

		{"KEY_KEYBOARD_REMAP", "N\u00E4pp\u00E4imist\u00F6n uudelleenm\u00E4\u00E4ritys..."},
		{"KEY_ICELAND", "Islanti"},
		{"KEY_32x80", "32 x 80"},
		{"KEY_FONT_NAME", "Fontin nimi"},
		{"KEY_FINLAND", "Suomi"},
		{"KEY_ASSIST", "Tuki"},


		{"KEY_GERMAN", "saksa"},
        	{"KEY_RIGHT_TO_LEFT", "Oikealta vasemmalle"},
        	{"KEY_LATIN_5", "Latin 5"},
		{"KEY_ENTER_CLASS_NAME", "Kirjoita luokan nimi:"},
		{"KEY_OFF", "Ei k\u00E4yt\u00F6ss\u00E4"} ,
		{"KEY_DEBUG_LOG", "IBM Host On-Demand -vianm\u00E4\u00E4ritysloki"} ,
		{"KEY_LATIN_2", "Latin 2"} ,
        	{"KEY_LATIN_1", "Latin 1"},
        	{"KEY_LATIN_1", "Latin 1"},		
        	{"KEY_HEBREW_OLD", "Heprea (vanha)"},
		{"KEY_PASTE", "Liitt\u00E4minen"} ,
        	{"KEY_3270", "3270-istunto"},
        	{"KEY_DISABLE", "Ei m\u00E4\u00E4ritett\u00E4viss\u00E4"} ,
        	{"KEY_AUTO_RECONNECT", "Yhteyden automaattinen uudelleenmuodostus"} ,
		{"KEY_FINNISH", "suomi"},
        	{"KEY_NORWEGIAN/DANISH", "norja tai tanska"},
        	{"KEY_OPEN_EDITION", "Avoin laitos"},
		{"KEY_FONT_PLAIN", "Tavallinen"},
        	{"KEY_CYRILLIC", "Kyrillinen"},      	
        	{"KEY_CYRILLIC", "Kyrillinen"},
        	{"KEY_GENERIC_CONFIRM", "Oletko varma?"},
		{"KEY_NEWLINEOP", "Uusi rivi -toiminto"} ,
		{"KEY_BACKSPACE", "Askelpalautin"} ,
   		{"KEY_FILE_TRANSFER_VISIBLE", "Tiedostonsiirron n\u00E4ytt\u00F6"},
		{"KEY_DEBUG", "Vianm\u00E4\u00E4ritys"} ,
		{"KEY_NATIONAL", "Kansallinen"} ,
	        {"KEY_CR", "CR"},
              	{"KEY_TRACE_FACILITY", "J\u00E4ljitystoiminto"} ,
		{"KEY_OIA_VISIBLE", "Tilarivin (OIA) n\u00E4ytt\u00F6"},
        	{"KEY_POLAND", "Puola"},
	        {"KEY_NUMFLD_HELP", "Numeeristen kenttien lukitus"},
		{"KEY_JAPAN_ENGLISH_EX", "Japani (laajennettu Latin)"},
              	{"KEY_GERMANY", "Saksa"},
              	{"KEY_CURSOR", "Kohdistin"},
              	{"KEY_ITALIAN", "italia"},
              	{"KEY_GERMANY_EURO", "Saksa Euro"},
              	{"KEY_UNDER_CURSOR", "Alaviiva"},
              	{"KEY_RUN", "Aja"},
		{"KEY_FONT_STYLE", "Fontin tyyli"},
              	{"KEY_FRANCE", "Ranska"},
        	{"KEY_TURKEY", "Turkki"},
		{"KEY_FILE", "Tiedosto"} ,
	      	{"KEY_SHOW_KEYPAD", "Kohon\u00E4pp\u00E4imist\u00F6n n\u00E4ytt\u00F6"},
        	{"KEY_NORWAY", "Norja"},
        	{"KEY_CONFIRM", "Vahvistus"},

		{"SETTINGS", "Asetukset"},
        	{"KEY_ROC_EX", "Taiwan (laajennettu perinteinen kiina)"},
              	{"KEY_ROMANIA", "Romania"},
		{"KEY_COPY", "Kopiointi"} ,
		{"KEY_DONE", "Valmis"} ,
	      	{"KEY_TRACE", "J\u00E4ljit\u00E4"},
        	{"KEY_KEYPAD", "Kohon\u00E4pp\u00E4imist\u00F6"},
              	{"KEY_SLOVAKIA", "Slovakia"},
              	{"KEY_ARABIC", "Arabiankieliset"},

		{"KEY_CONFIGURATION", "Kokoonpano"} ,
		{"KEY_SYSTEM_PROBLEM", "J\u00E4rjestelm\u00E4ongelma. Ota yhteys p\u00E4\u00E4k\u00E4ytt\u00E4j\u00E4\u00E4n. Virhe = %1."} ,

		{"KEY_APPLET", "Sovelma"} ,
      		{"KEY_HOST_NEEDED", "Kohdeosoite on m\u00E4\u00E4ritett\u00E4v\u00E4."} ,
		{"MESSAGE_BOX_INVALID_TITLE", "Ep\u00E4kelpo istunnon nimi"},
		{"KEY_LOCAL_ECHO", "Komennon uudelleenn\u00E4ytt\u00F6 paikallisesti"} ,

		{"KEY_JUMP_TO_NEXT", "Siirtyminen seuraavaan"} ,
		{"KEY_FILE_TRANS", "Tiedostonsiirto"} ,
              	{"KEY_SPAIN", "Espanja"},

		{"KEY_APPLICATION", "Sovellus"} ,
        	{"KEY_LATIN_AMERICA", "Latinalainen Amerikka (espanja)"},
              	{"KEY_GREECE", "Kreikka"},
	      	{"KEY_ADVANCED", "Lis\u00E4asetukset"} ,
		{"KEY_ABOUT_HOD", "IBM Host On-Demand"} ,
		{"MESSAGE_BOX_DUPLICATE_MESSAGE", "Istunto %1 on jo olemassa. Haluatko korvat sen?"},
        	{"KEY_US_EURO", "Yhdysvallat Euro"},

		{"KEY_TOGGLE_LIGHT_PEN_MODE", "Valokyn\u00E4tilan vaihto"} ,
		{"KEY_PRINT_SHOW_PA2", "PA2-n\u00E4pp\u00E4imen n\u00E4ytt\u00F6"}
	};
}
