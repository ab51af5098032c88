/*
 * Supplies the Italian text for the user-interface labels, prompts and numbered error messages of
 * a terminal-emulation client as a Java resource bundle. The platform's ResourceBundle machinery
 * picks this class by its "_it" suffix when Italian is requested, for example
 * ResourceBundle.getBundle("GsoHODMessages", Locale.ITALIAN). It then calls getContents once to
 * get the table of key/value pairs. Lookups such as getString("KEY_YES") are answered from a map
 * built from that table. A key not found here is passed to the parent bundle, if one is set, and
 * otherwise raises MissingResourceException. No other state or call order is involved; the class
 * holds only constant data.
 */
import java.util.ListResourceBundle;

/**
 * FILE NAME: GsoHODMessages_it.java
 * <p>
 * This class extends ListResourceBundle to provide the GSO Host On-Demand
 * localizable strings.
 */

public class GsoHODMessages_it extends ListResourceBundle {

    /**
     * Holds a fixed notice string made only from literal pieces joined with +, so it is a
     * compile-time constant of type String. The constant is private and is not returned by
     * getContents, so it never becomes a bundle entry and cannot be reached through getString or
     * getObject.
     */
    private static final String cr =
        "COPYRIGHT" +
        ": nnnn-ann (C) " +
        "COPYRIGHT ACME CORPORATION " +
        "1998" + ". " +
        "OCO " +
        "SOURCE MATERIALS - ACME CONFIDENTIAL THE SOURCE CODE FOR THIS PROGRAM IS NOT PUBLISHED OR OTHERWISE DIVESTED OF ITS TRADE SECRETS, IRRESPECTIVE OF WHAT HAS BEEN DEPOSITED WITH THE U.S. COPYRIGHT OFFICE.";

    public java.lang.Object[][] getContents() {
        // Returns the static array itself rather than building a new one, so every call sees the
        // same rows. The base class reads the rows only when it builds its lookup map, which is
        // not rebuilt on later lookups through the same bundle instance. A row added to the
        // initializer below becomes visible through getString the next time the class is loaded.
        // The new row must keep the String-key-then-value shape, or building the map fails when
        // the bundle is first used.
        return contents;
    }

    /**
     * The translation information.
     */

    static final Object[][] contents = {

    { "KEY_AUTO_CONNECT", "Connessione automatica" }, { "KEY_RUN_THE_SAME", "Esegui di nuovo" }, { "KEY_JAPAN_KATAKANA_EX", "Giappone (Katakana esteso)" },
    { "MESSAGE_BOX_INVALID_MESSAGE", "Immettere un nome di sessione valido" }, { "KEY_AUTOSTART", "Avvio automatico" }, { "KEY_CURSOR_STYLE", "Stile cursore" },
    { "KEY_TERMINATE_SESSION", "Si \u00e8 sicuri di voler chiudere questa sessione?" }, { "KEY_COLOR", "Colore" },
    { "KEY_AUTO_DETECT", "Rilevamento automatico" }, { "KEY_SSL", "Abilita Riservatezza (SSL)" },
    { "KEY_SHOW_TOOLBAR", "Visualizza barra degli strumenti" }, { "KEY_ISO_CYRILLIC", "Cirillico ISO (8859_5)" },
    { "KEY_ISO_LATIN_5", "Latino 5 ISO (8859_9)" }, { "KEY_ISO_LATIN_2", "Latino 2 ISO (8859_2)" },
    { "KEY_USER_APPLET", "Esegui applicazione" }, { "KEY_ISO_LATIN_1", "Latino 1 ISO (8859_1)" },
    { "KEY_PRC_EX", "PRC (Cinese semplificato esteso)" }, { "KEY_NOMINAL", "Nominale" },
    { "KEY_HEBREW", "Ebraico (Nuovo codice)" }, { "KEY_DENMARK", "Danimarca" },
    { "KEY_SCREEN_SIZE", "Dimensioni schermo" }, { "KEY_LATVIA", "Lettonia" },
    { "KEY_STOP_SESS", "Chiudi la sessione" }, { "KEY_HELP", "?" }, { "KEY_SWEDEN_EURO", "Svezia Euro" },
    { "KEY_SHOW_MACROPAD", "Visualizza Macro Manager" }, { "KEY_VISUAL", "Visivo" }, { "KEY_RULE", "Righello" },
    { "KEY_CONNECT", "Collega" }, { "KEY_MAX_SESSIONS_REACHED", "Raggiunto il numero massimo di sessioni" },
    { "KEY_FRENCH/CANADIAN", "Francese canadese" }, { "KEY_AUTOWRAP", "Riporto a capo automatico" },
    { "KEY_THAI", "Tailandese" }, { "KEY_SLOVENIA", "Slovenia" }, { "KEY_CANADA", "Canada" },
    { "KEY_LITHUANIA", "Lituania" }, { "KEY_BRITISH", "Britannico" }, { "KEY_MULTILINGUAL_EURO", "Multilingue Euro" },
    { "KEY_DUTCH", "Olandese" }, { "KEY_EDIT", "Modifica" }, { "KEY_ESTONIA", "Estonia" },
    { "KEY_BRAZIL_EURO", "Brasile Euro" }, { "KEY_ICELAND_EURO", "Islanda Euro" },
    { "KEY_LU_NAME", "Nome LU o nome Pool" }, { "KEY_UNITED_KINGDOM", "Regno unito" },
    { "KEY_DISCONNECT", "Scollega" }, { "KEY_IBM_HOD", "Acme Host On-Demand" },
    { "RESTART_SESSION_MESSAGE", "La modifica delle impostazioni pu\u00f2 causare il riavvio della sessione. Si desidera continuare?" },
    { "KEY_CICS", "Gateway CICS" }, { "KEY_BELGIUM_EURO", "Belgio Euro" }, { "KEY_BELARUS", "Bielorussia" },
    { "KEY_27x132", "27x132" }, { "KEY_BLOCK_CURSOR", "Blocco" }, { "KEY_VT52", "VT52" }, { "KEY_NORMAL", "Normale" },
    { "KEY_MULTILINGUAL", "Multilingua" }, { "KEY_SSL_SERVER_AUTHENTICATION", "Autentificazione del server (SSL)" },
    { "KEY_SWEDISH", "Svedese" }, { "KEY_ABOUT", "Informazioni su" }, { "KEY_SESSION", "Sessione" },
    { "KEY_ENABLE", "Attiva" }, { "KEY_VT220_8_BIT", "VT220_8_BIT" },
    { "KEY_LATIN_AMERICA_EURO", "America Latina Euro (Spagnolo)" }, { "KEY_YES", "S\u00ec" },
    { "KEY_FRANCE_EURO", "Francia Euro" }, { "KEY_NONE", "Nessuno" }, { "KEY_VT", "VT Video" },
    { "KEY_FONT_ITALIC", "Corsivo" }, { "KEY_LEFT_TO_RIGHT", "Da sinistra a destra" },
    { "KEY_CONTEXTUAL", "Contestuale" }, { "KEY_THE_DELETE_KEY", "Elimina" }, { "KEY_HOD", "Host On-Demand" },
    { "KEY_TN_ENHANCED", "TN3270E" },
    { "KEY_HOD_ERR_TN3270E", "Errore di Acme Host On-Demand: specificare il server TN3270E." },
    { "KEY_US", "Stati Uniti" }, { "KEY_US", "Stati Uniti" }, { "KEY_NUMERAL_SHAPE", "Formato numerico" },
    { "KEY_APPERANCE", "Visualizza" }, { "KEY_SESSION_NAME", "Nome sessione" }, { "KEY_CROATIA", "Croazia" },
    { "KEY_EXIT", "Esci" }, { "KEY_PORTUGAL", "Portogallo" }, { "KEY_VT220_7_BIT", "VT220_7_BIT" },
    { "KEY_CLEAR", "Cancella" }, { "KEY_MACEDONIA", "Macedonia FYR" }, { "KEY_HUNGARY", "Ungheria" },
    { "KEY_CUT", "Taglia" }, { "KEY_FINLAND_EURO", "Finlandia Euro" }, { "KEY_UKRAINE", "Ucraina" },
    { "KEY_NETHERLANDS_EURO", "Paesi Bassi Euro" }, { "KEY_MACRO", "Macro" },
    { "KEY_TERMINALTYPE", "Tipo terminale" },
    { "KEY_DEC_MULT", "Serie di caratteri di sostituzione universali DEC" }, { "KEY_CANADA_EURO", "Canada Euro" },
    { "KEY_CANCEL", "Annulla" }, { "KEY_RUSSIA", "Russia" }, { "KEY_ITALY_EURO", "Italia Euro" },
    { "KEY_BELGIUM", "Belgio" }, { "KEY_CRLF", "CRLF" }, { "KEY_SPAIN_EURO", "Spagna Euro" },
    { "HOD0009", "La funzione %1 non pu\u00f2 essere eseguita a causa delle limitazioni di riservatezza del browser." },
    { "HOD0008", "Host On-Demand non \u00e8 riuscito a caricare la classe %1." },
    { "HOD0007", "Impossibile trovare la risorsa della code-page selezionata. Verr\u00e0 utilizzata la code page predefinita." },
    { "HOD0006", "Impossibile inizializzare la traccia per %1." },
    { "HOD0005", "Si \u00e8 verificato un errore interno: %1." },
    { "HOD0004", "Traccia per %1 impostata sul livello %2." },
    { "HOD0003", "Eccezione, accesso non valido per la classe %1." }, { "KEY_VT100", "VT100" },
    { "KEY_CONTINUE", "Continua" }, { "KEY_LOGICAL", "Logico" }, { "KEY_BULGARIA", "Bulgaria" },
    { "KEY_AUSTRIA_EURO", "Austria Euro" }, { "KEY_TEXT_TYPE", "Tipo testo" }, { "KEY_24x132", "24x132" },
    { "MESSAGE_BOX_INVALID_HOST_MESSAGE", "Immettere un server host valido" }, { "KEY_ON", "Attivato" },
    { "KEY_ISO_GREEK", "Greco ISO (8859_7)" }, { "KEY_NORWAY_EURO", "Norvegia Euro" }, { "KEY_SWEDEN", "Svezia" },
    { "KEY_ITALY", "Italia" }, { "KEY_43x80", "43x80" },
    { "KEY_INVALID_HOSTNAME", "Porta di destinazione non valida. Configurare di nuovo questa sessione." },
    { "KEY_BRAZIL", "Brasile" }, { "KEY_JUMP", "Passa a" }, { "KEY_NO", "No" }, { "KEY_KOREA", "Corea" },
    { "KEY_BOSNIA_HERZEGOVINA", "Bosnia/Herzegovina" }, { "KEY_TN3270", "TN3270" },
    { "ECL0013", "Non \u00e8 stato specificato il parametro %1, utilizzando %2 come valore predefinito." },
    { "ECL0011", "Il parametro %1 non \u00e8 valido. Il valore \u00e8 nullo." },
    { "KEY_HOST_CODE_PAGE", "Code page host" },
    { "ECL0010", "Il parametro %1 non \u00e8 valido. Il valore \u00e8 %2." },
    { "KEY_DENMARK_EURO", "Danimarca Euro" }, { "KEY_PORTUGAL_EURO", "Portogallo Euro" },
    { "KEY_ADV_OPTS_DIALOG", "Opzioni avanzate..." }, { "KEY_CZECH", "Republica Ceca" },
    { "ECL0001", "Errore di programma interno di Host Class Library." },
    { "KEY_AUTOSTART_NAME", "Nome avvio automatico" }, { "KEY_CICS_GW_CODE_PAGE", "Code Page Gateway CICS" },
    { "KEY_COLOR_REM", "Rimappatura colori..." },
    { "KEY_LOGOFF_QUESTION", "Tutte le sessioni attive verranno chiuse! Fare clic su OK per continuare." },
    { "KEY_NETHERLANDS", "Olanda" }, { "KEY_SELECT_ALL", "Seleziona tutto" }, { "KEY_CLOSE", "Chiudi" },
    { "KEY_SERBIA_MONTEGRO", "Serbia/Montenegro (Cirillico)" }, { "KEY_TEXT_ORIENTATION", "Orientamento testo" },
    { "KEY_SPANISH", "Spagnolo" }, { "KEY_SAVE", "Salva" }, { "KEY_SWISS", "Svizzero" },
    { "KEY_SHOW_TOOLBAR_TEXT", "Visualizza il testo della barra degli strumenti" }, { "KEY_GREEK", "Greco" },
    { "KEY_UNITED_KINGDOM_EURO", "Regno Unito Euro" }, { "KEY_FRENCH", "Francese" }, { "KEY_FONT_BOLD", "Grassetto" },
    { "KEY_UNMARK", "Annulla contrassegno" }, { "KEY_AUSTRIA", "Austria" }, { "KEY_COMMUNICATION", "Comunicazioni" },
    { "KEY_24x80", "24x80" }, { "KEY_TRANSFER", "Trasferisci" },
    { "KEY_SELECT_COMPS", "Seleziona componenti da registrare" },
    { "KEY_MULTILINGUAL_ISO_EURO", "Multilingue ISO Euro" }, { "KEY_5250", "5250 Video" },
    { "KEY_KEYBOARD_REMAP", "Rimappatura tastiera..." }, { "KEY_ICELAND", "Islanda" }, { "KEY_32x80", "32x80" },
    { "KEY_FONT_NAME", "Nome font" }, { "KEY_FINLAND", "Finlandia" }, { "KEY_ASSIST", "Assegna" },
    { "KEY_GERMAN", "Tedesco" }, { "KEY_RIGHT_TO_LEFT", "Da destra a sinistra" }, { "KEY_LATIN_5", "Latino 5" },
    { "KEY_ENTER_CLASS_NAME", "Immettere nome classe:" }, { "KEY_OFF", "Disattivato" },
    { "KEY_DEBUG_LOG", "Collegamento di debug di Acme Host On-Demand" }, { "KEY_LATIN_2", "Latino 2" },
    { "KEY_LATIN_1", "Latino 1" }, { "KEY_LATIN_1", "Latino 1" }, { "KEY_HEBREW_OLD", "Ebraico (Vecchio codice)" },
    { "KEY_PASTE", "Incolla" }, { "KEY_3270", "3270 Video" }, { "KEY_DISABLE", "Disattiva" },
    { "KEY_AUTO_RECONNECT", "Riconnessione automatica" }, { "KEY_FINNISH", "Finlandese" },
    { "KEY_NORWEGIAN/DANISH", "Norvegese/Danese" }, { "KEY_OPEN_EDITION", "Edizione aperta" },
    { "KEY_FONT_PLAIN", "Normale" }, { "KEY_CYRILLIC", "Cirillico" }, { "KEY_CYRILLIC", "Cirillico" },
    { "KEY_GENERIC_CONFIRM", "Si \u00e8 sicuri?" }, { "KEY_NEWLINEOP", "Operazione nuova riga" },
    { "KEY_BACKSPACE", "Ritorno unitario" }, { "KEY_FILE_TRANSFER_VISIBLE", "Visualizza trasferimento file" },
    { "KEY_DEBUG", "Debug" }, { "KEY_NATIONAL", "Nazionale" }, { "KEY_CR", "CR" },
    { "KEY_TRACE_FACILITY", "Funzione di traccia" }, { "KEY_OIA_VISIBLE", "Visualizza OIA" },
    { "KEY_POLAND", "Polonia" }, { "KEY_NUMFLD_HELP", "Campo blocco numerico" },
    { "KEY_JAPAN_ENGLISH_EX", "Giappone (Latino esteso)" }, { "KEY_GERMANY", "Germania" },
    { "KEY_CURSOR", "Cursore" }, { "KEY_ITALIAN", "Italiano" }, { "KEY_GERMANY_EURO", "Germania Euro" },
    { "KEY_UNDER_CURSOR", "Sottolineatura" }, { "KEY_RUN", "Esegui" }, { "KEY_FONT_STYLE", "Stile font" },
    { "KEY_FRANCE", "Francia" }, { "KEY_TURKEY", "Turchia" }, { "KEY_FILE", "File" },
    { "KEY_SHOW_KEYPAD", "Visualizza tastierina" }, { "KEY_NORWAY", "Norvegia" }, { "KEY_CONFIRM", "Conferma" },
    { "SETTINGS", "Impostazioni" }, { "KEY_ROC_EX", "ROC (Cinese tradizionale esteso)" },
    { "KEY_ROMANIA", "Romania" }, { "KEY_COPY", "Copia" }, { "KEY_DONE", "Eseguito" }, { "KEY_TRACE", "Traccia" },
    { "KEY_KEYPAD", "Tastierina" }, { "KEY_SLOVAKIA", "Slovacchia" }, { "KEY_ARABIC", "Arabo" },
    { "KEY_CONFIGURATION", "Configurazione" },
    { "KEY_SYSTEM_PROBLEM", "Problema nel sistema. Contattare il responsabile. Errore = %1" },
    { "KEY_APPLET", "Applicazione" },
    { "KEY_HOST_NEEDED", "E' necessario specificare un indirizzo di destinazione." },
    { "MESSAGE_BOX_INVALID_TITLE", "Nome sessione non valido" }, { "KEY_LOCAL_ECHO", "Eco locale" },
    { "KEY_JUMP_TO_NEXT", "Passa a" }, { "KEY_FILE_TRANS", "Trasferimento file" }, { "KEY_SPAIN", "Spagna" },
    { "KEY_APPLICATION", "Applicazione" }, { "KEY_LATIN_AMERICA", "America latina (Spagnolo)" },
    { "KEY_GREECE", "Grecia" }, { "KEY_ADVANCED", "Avanzate" }, { "KEY_ABOUT_HOD", "Informazioni su Host On-Demand" },
    { "MESSAGE_BOX_DUPLICATE_MESSAGE", "La sessione %1 esiste gi\u00e0, si desidera sostituirla?" },
    { "KEY_US_EURO", "Stati Uniti Euro" }, { "KEY_TOGGLE_LIGHT_PEN_MODE", "Attiva modo penna ottica" },
    { "KEY_PRINT_SHOW_PA2", "Visualizza tasto PA2" },
};

}
