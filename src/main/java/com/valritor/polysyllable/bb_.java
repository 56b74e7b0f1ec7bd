/*
 * Sets up the game's global state in two stages and builds store links. bbInit gives static fields
 * across many classes their starting values: frame rates, managers and devices set back to null,
 * JSON output flags, RGB colour triples, economy constants, and text tables. The text tables hold
 * one entry per UI language, in the order of bb_director.g_langCodesLong. bbMain then creates the
 * activity, the currency manager, the loaded progress data and the puzzle manager. bbInit sets
 * g_currencyManager, g_puzzleManager and the activity to null, so it must run before bbMain, and
 * bbMain's frame rate of 30 replaces the 60 that bbInit sets.
 */
package com.valritor.polysyllable;

class bb_ {
    /**
     * bbInit sets this to 11, g_NETWORK_AD_INITIAL_COUNTDOWN to 2 and g_isNetworkAdsEnabled to
     * false.
     */
    static int g_NETWORK_AD_FREQUENCY;
    static int g_NETWORK_AD_INITIAL_COUNTDOWN;
    /**
     * bbInit leaves this null, and neither method here creates an ad manager.
     */
    static c_AdManager g_adManager;
    /**
     * bbInit sets this to null and bbMain builds it, so it holds an object only after bbMain has
     * run.
     */
    static c_CurrencyManager g_currencyManager;
    static boolean g_isNetworkAdsEnabled;
    static LocalNotificationManager g_localNotifications;
    /**
     * This table and g_packageId are each filled by bbInit with eight entries, and both stay null
     * until bbInit runs.
     */
    static String[] g_marketUriBase;
    static String[] g_packageId;
    static c_PuzzleManager g_puzzleManager;
    /**
     * bbInit starts the mode at 1 and sets g_ratingInvitationShown to false.
     */
    static int g_ratingInvitationMode;
    static boolean g_ratingInvitationShown;
    static c_BitmapFont g_thinFont;

    /**
     * Builds the long-lived game objects once bbInit has put the globals in their starting state,
     * and returns 0 on every path.
     */
    public static int bbMain() {
        // Overrides the 60 that bbInit assigns, so calling bbInit again after this would bring the
        // rate back to 60.
        bb_director.g_NORMAL_FPS = 30;
        // bbInit leaves the activity null, and this is where it first gets an object.
        bb_director.g_activity = new c_GameActivity().m_GameActivity_new();
        g_currencyManager = new c_CurrencyManager().m_CurrencyManager_new("com.valritor.polysyllable");
        // bbInit sets c_ProgressManager.m_data and m_langPack to null. The load runs here, after
        // the currency manager exists and before the puzzle manager is built.
        c_ProgressManager.m_loadData();
        g_puzzleManager = new c_PuzzleManager().m_PuzzleManager_new();
        return 0;
    }

    /**
     * An id containing "-" gets the zune: scheme, and review then chooses between the review page and
     * the plain app page. Any other id gets the web store link, where review has no effect.
     */
    public static String g_makeWindowsStoreUrl(String str, boolean review) {
        // indexOf gives -1 only when no hyphen appears anywhere, so a hyphen in any position, even
        // the first, selects the zune branch. A null str throws NullPointerException here. For
        // example, "a1-b2" with review true gives "zune:reviewapp?appid=a1-b2".
        if (str.indexOf("-") != -1) {
            if (review) {
                return "zune:reviewapp?appid=" + str;
            }
            // With review false, "a1-b2" gives "zune:navigate?appId=a1-b2", which is
            // g_marketUriBase[7] followed by the id.
            return "zune:navigate?appId=" + str;
        }
        // An id with no hyphen, such as "9ABC", is appended to the web store base whatever review
        // holds. An empty str also lands here and yields the bare base.
        return "https://www.microsoft.com/store/apps/" + str;
    }

    /**
     * Gives the static fields their starting values and returns 0. Several later assignments copy
     * references set by earlier ones, so moving a line above the field it copies would leave a
     * null in its place.
     */
    public static int bbInit() {
        // This sets the normal rate to 60, and the paused rate is set to 4 further down. bbMain
        // later lowers the normal rate to 30.
        bb_director.g_NORMAL_FPS = 60;
        bb_app.g__app = null;
        bb_app.g__delegate = null;
        bb_app.g__game = BBGame.Game();
        bb_director.g_activity = null;
        // A single token built with -1 and null is kept in a static field so it can be reused.
        c_JSONToken.m_reusableToken = new c_JSONToken().m_JSONToken_new(-1, null);
        bb_director.g_sharedPreferences = c_SharedPreferences.m_init();
        // The lookup table starts as the shared empty int array rather than null.
        c_Base64.m_toInt = bb_std_lang.emptyIntArray;
        // Sixty-four characters, where the character at index n stands for the 6-bit value n. So
        // 'A' is 0, 'a' is 26, '0' is 52 and '/' is 63.
        c_Base64.m_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        c_XORCipher.m_keyq = "30820268308201d102044a9c4610300d06092a864886f70d0101040500307a31007130950616c6f20416c746f31183016060355040a130f46616365626f6f6b20403131446616365626f6f6b20436f72706f726174696f6e3020170d3039303833355040613025553310b30090603550408130243413112301006035504071309506653111300f060355040b130846616365626f6f6b311d301b060355040313144660101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fae0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccf5da1a2d54aa103b8a13c0dbc10203010001300d06092a864886f70d0101040504007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a6571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd";
        g_currencyManager = null;
        c_ProgressManager.m_data = null;
        // -1 lies outside 0 to 9, the index range of every ten-entry language table below, so it
        // selects no language.
        bb_director.g_uiLanguageId = -1;
        c_ProgressManager.m_langPack = null;
        // Ten flags in the same order as g_langCodesLong. English through Italian are 1, and
        // Chinese, Japanese and Korean are 0.
        c_Config.m_langActive = new int[]{1, 1, 1, 1, 1, 1, 1, 0, 0, 0};
        // This order is the index used by every per-language table. For example, index 2 is "ru",
        // and m_play[2] holds the Russian label "ИГРАТЬ".
        bb_director.g_langCodesLong = new String[]{"en", "fr", "ru", "es", "pt", "de", "it", "zh", "ja", "ko"};
        bb_director.g_activeScene = null;
        g_puzzleManager = null;
        // The devices are set to null, while a fresh graphics context is built straight away.
        bb_graphics.g_device = null;
        bb_graphics.g_context = new c_GraphicsContext().m_GraphicsContext_new();
        c_Image.m_DefaultFlags = 0;
        bb_audio.g_device = null;
        bb_input.g_device = null;
        bb_app.g__devWidth = 0;
        bb_app.g__devHeight = 0;
        // An empty array rather than null, so code that loops over display modes sees zero
        // entries.
        bb_app.g__displayModes = new c_DisplayMode[0];
        bb_app.g__desktopMode = null;
        bb_graphics.g_renderDevice = null;
        // The JSON output is compact, with no human-readable layout and an indent count of 0.
        // Unicode characters and forward slashes are escaped.
        c_JSONData.m_humanReadable = false;
        c_JSONData.m_tabCount = 0;
        bb_app.g__updateRate = 0;
        bb_director.g_soundManager = null;
        c_JSONData.m_escapeUnicode = true;
        c_JSONData.m_escapeForwardSlash = true;
        // The scroll threshold starts at 0, and the invalidated flag starts false.
        bb_director.g_scrollThreshold = 0.0f;
        bb_director.g_PAUSED_FPS = 4;
        bb_director.g_invalidated = false;
        // Each bbInit builds an empty scene stack, and the active scene was set to null above.
        bb_director.g_sceneStack = new c_ArrayList3().m_ArrayList_new();
        bb_asyncevent.g__current = null;
        // The async event source stack starts empty, and no event is current.
        bb_asyncevent.g__sources = new c_Stack2().m_Stack_new();
        c_Stack2.m_NIL = null;
        bb_director.g_onlyDrawInvalidated = false;
        g_ratingInvitationMode = 1;
        // A fixed seed of 1234 makes the random sequence the same on every start until something
        // assigns g_Seed again.
        bb_random.g_Seed = 1234;
        g_adManager = null;
        // The ad server is a setting, so a run or a test can point it at a server on this machine.
        c_AdManager.m_dataURL = System.getProperty("polysyllable.adDataUrl", "https://ads.example/ads/");
        c_ImageManager.m_isNightMode = false;
        bb_collections.g_DEFAULT_COMPARATOR = new c_DefaultComparator().m_DefaultComparator_new();
        bb_director.g_imagePool = new c_ImagePool().m_ImagePool_new();
        // Each colour is an RGB triple with components from 0 to 255. This one is a dark grey.
        c_UIGraphics.m_COLOR_GREY_56 = new int[]{56, 56, 56};
        c_UIGraphics.m_SAFE_MARGINS = bb_std_lang.emptyFloatArray;
        c_ImageManager.m_COLOR_D_RED = new int[]{235, 95, 80};
        c_ImageManager.m_COLOR_D_ORANGE = new int[]{254, 148, 88};
        c_ImageManager.m_COLOR_D_YELLOW = new int[]{254, 207, 65};
        c_ImageManager.m_COLOR_D_GREEN = new int[]{144, 184, 111};
        c_ImageManager.m_COLOR_D_BLUE = new int[]{112, 168, 255};
        // The palette holds references to the five colour arrays, not copies, so it must come
        // after them. m_PALETTE then names the same array, so changing an entry through either
        // name changes both.
        c_ImageManager.m_D_PALETTE = new int[][]{c_ImageManager.m_COLOR_D_RED, c_ImageManager.m_COLOR_D_ORANGE, c_ImageManager.m_COLOR_D_YELLOW, c_ImageManager.m_COLOR_D_GREEN, c_ImageManager.m_COLOR_D_BLUE};
        c_ImageManager.m_PALETTE = c_ImageManager.m_D_PALETTE;
        // Each language appears in its own script, at the same index as its code in
        // g_langCodesLong.
        c_UIText.m_language = new String[]{"English", "Français", "Русский", "Español", "Português", "Deutsch", "Italiano", "中文", "日本語", "한국어"};
        c_UIGraphics.m_COLOR_WHITE = new int[]{255, 255, 255};
        bb_manager_text.g_FONT_HEIGHT_MULTIPLIER = 1.0f;
        // The small, thin and bold fonts all start as null.
        bb_uigraphics.g_smallFont = null;
        g_thinFont = null;
        bb_uigraphics.g_boldFont = null;
        c_UIText.m_play = new String[]{"PLAY", "JOUER", "ИГРАТЬ", "JUGAR", "JOGAR", "SPIEL", "GIOCARE", "玩", "遊ぶ", "플레이"};
        c_UIGraphics.m_COLOR_GREY_64 = new int[]{64, 64, 64};
        c_UIText.m_reset = new String[]{"RESET", "RESET", "ОЧИСТИТЬ", "RESET", "RESETAR", "ZURÜCKSTELLEN", "RESET", "重置", "リセット", "재설정"};
        c_UIGraphics.m_COLOR_GREY_248 = new int[]{248, 248, 248};
        c_UIGraphics.m_COLOR_GREY_96 = new int[]{96, 96, 96};
        // The embedded \n line breaks are present only in some languages, so line layout differs
        // by language.
        c_UIText.m_eraseWarning = new String[]{"All progress\nwill be erased!", "Tout progres\nsera effacé!", "Все уровни\nбудут очищены!", "¡Todo progreso sera borrado!", "Todo progresso será apagado!", "Alle Fortschritte werden gelöscht!", "Tutti i livelli saranno azzerati!", "所有进度都会被删除！", "すべての進行状況\nが消去されます！", "모든 진행 사항이 지워집니다!"};
        c_UIText.m_cancel = new String[]{"CANCEL", "ANNULER", "ОТМЕНИТЬ", "ANULAR", "CANCELAR", "KÜNDIGEN", "CANCELLARE", "取消", "キャンセルする", "취소"};
        c_UIText.m_languageLabel = new String[]{"language", "langue", "язык", "lengua", "língua", "Sprache", "lingua", "语言", "言語", "언어"};
        c_UIGraphics.m_COLOR_GREY_224 = new int[]{224, 224, 224};
        c_UIText.m_install = new String[]{"INSTALL", "INSTALLEZ", "УСТАНОВИТЬ", "INSTALAR", "INSTALAR", "INSTALLIEREN", "INSTALLARE", "安装", "インストールする", "설치"};
        c_UIGraphics.m_COLOR_GREY_128 = new int[]{128, 128, 128};
        // One-letter codes sit at the same indexes as the two-letter codes in g_langCodesLong.
        bb_director.g_langCodesShort = new String[]{"e", "f", "r", "s", "p", "g", "i", "c", "j", "k"};
        c_MonkeyStore.m_instance = null;
        bb_purchasemanager.g_purchaseManager = null;
        c_Stack3.m_NIL = null;
        // The local notification manager is built here directly, unlike the ad, currency and
        // puzzle managers, which are set to null.
        g_localNotifications = new LocalNotificationManager();
        c_BonusManager.m_data = null;
        // The regeneration bonus frequency is 3, the periodic bonus frequency is 24, and the
        // periodic bonus pays 25 coins.
        c_BonusManager.m_REGENERATION_BONUS_FREQ = 3;
        c_BonusManager.m_PERIODIC_BONUS_FREQ = 24;
        c_BonusManager.m_PERIODIC_BONUS_COINS = 25;
        // Entries 7 to 9 are empty strings, for the three languages that m_langActive marks 0.
        // m_notificationMessage below follows the same pattern.
        c_UIText.m_notificationTitle = new String[]{"Bonus coins delivered", "Jetons bonis livrés", "Призовые монеты готовы", "Recibiste un bono", "Você recebeu um bônus", "Sie erhielten einen Bonus", "Hai ricevuto un bonus", "", "", ""};
        c_UIText.m_notificationMessage = new String[]{"Touch to collect your prize.", "Appuyer pour collecter votre prix.", "Нажмите чтобы получить приз.", "Toque aquí para recoger su premio.", "Toque aqui para recolher o seu prémio.", "Tippen Sie hier, um Ihren Preis zu sammeln.", "Toccare qui per ritirare il premio.", "", "", ""};
        c_UIText.m_loading = new String[]{"please wait", "chargement en cours", "подождите пожалуйста", "espere por favor", "aguarde por favor", "bitte warten", "attendere prego", "请稍候", "お待ちください", "잠시 기다려 주십시오"};
        // Two starting balances, 70 and 10, in a two-slot shape like m_CURRENCY_COLOR, which is
        // set further down.
        c_CurrencyManager.m_START_BALANCE = new int[]{70, 10};
        c_BonusManager.m_MAX_REGENERATION_BALANCE = 10;
        c_BonusManager.m_REGENERATION_BONUS_TOKENS = 1;
        c_UIText.m_coins = new String[]{"coins", "pièces", "монет", "monedas", "créditos", "Münzen", "monete", "硬币", "コイン", "코인"};
        c_UIText.m_thankYou = new String[]{"Thank you for playing!", "Merci de jouer!", "Спасибо! Заходите почаще.", "Gracias a jugar!", "Obrigado a jogar!", "Vielen Dank zu spielen!", "Grazie di giocare!", "", "", ""};
        c_UIText.m_bonus = new String[]{"BONUS", "BONUS", "ПРИЗ", "BONUS", "BONUS", "BONUS", "BONUS", "奖励", "ボーナス", "보너스"};
        c_UIText.m_ok = new String[]{"ok", "ok", "ок", "ok", "ok", "ok", "ok", "好", "OK", "확인"};
        c_LevelScene.m_bgColor = bb_std_lang.emptyIntArray;
        c_UIGraphics.m_COLOR_GREY_48 = new int[]{48, 48, 48};
        c_UIGraphics.m_COLOR_GREY_192 = new int[]{192, 192, 192};
        c_UIGraphics.m_COLOR_GREY_160 = new int[]{160, 160, 160};
        c_ImageManager.m_COLOR_D_YELLOW_2 = new int[]{249, 168, 37};
        // This copies the reference from the line just above, so it must stay after it. If it came
        // earlier it would hold null.
        c_ImageManager.m_COIN_COLOR = c_ImageManager.m_COLOR_D_YELLOW_2;
        c_ImageManager.m_COLOR_D_PURPLE = new int[]{140, 88, 162};
        c_ImageManager.m_TOKEN_COLOR = c_ImageManager.m_COLOR_D_PURPLE;
        // Index 0 is the coin colour and index 1 is the token colour. Both are shared references
        // to the arrays assigned just above.
        c_ImageManager.m_CURRENCY_COLOR = new int[][]{c_ImageManager.m_COIN_COLOR, c_ImageManager.m_TOKEN_COLOR};
        c_UIText.m_getCoins = new String[]{"GET COINS", "COMMANDER", "ЕЩЕ МОНЕТ", "PEDIR MONEDAS", "ADQUIRIR CRÉDITOS", "MÜNZEN HOLEN", "RICEVERE MONETE", "获得硬币", "コインをゲット", "코인 받기"};
        c_UIText.m_tokens = new String[]{"tokens", "jetons", "жетоны", "fichas", "fichas", "jetons", "fiche", "", "", ""};
        // Ten rows, one per language, each holding four labels. Some labels carry the placeholder
        // %1.
        c_TextManager.m_pbBigText = new String[][]{new String[]{"SOME %1", "MORE %1", "MANY %1", "FORTUNE"}, new String[]{"BRONZE", "ARGENT", "OR", "FORTUNE"}, new String[]{"НЕМНОГО", "БОЛЬШЕ", "МНОГО", "СО ВКУСОМ"}, new String[]{"UNAS %1", "MÁS %1", "MUCHAS %1", "FORTUNA"}, new String[]{"BRONZE", "PRATA", "OURO", "SORTE"}, new String[]{"EINIGE %1", "MEHR %1", "VIELE %1", "VERMÖGEN"}, new String[]{"BRONZO", "ARGENTO", "ORO", "FORTUNA"}, new String[]{"一些硬币", "更多硬币", "很多硬币", "超多硬币"}, new String[]{"何枚かのコイン", "より多くのコイン", "沢山のコイン", "財産"}, new String[]{"일부 코인", "추가 코인", "많은 코인", "재산"}};
        c_UIText.m_pbPricePrefix = new String[]{"for", "pour", "за", "por", "por", "für", "per", "只要", "するために", "다음에 대한"};
        // In each row only positions 1 and 3 hold text, and only for the first seven languages.
        // Every other entry is an empty string.
        c_TextManager.m_pricePointInfo = new String[][]{new String[]{"", "MOST POPULAR", "", "BEST VALUE"}, new String[]{"", "PLUS POPULAIRE", "", "MEILLEURE VALEUR"}, new String[]{"", "ПОЛЬЗУЕТСЯ СПРОСОМ", "", "ДЕШЕВО И"}, new String[]{"", "MÁS POPULAR", "", "MEJOR VALOR"}, new String[]{"", "MAIS POPULAR", "", "MELHOR VALOR"}, new String[]{"", "POPULÄRSTE WAHL", "", "BESTEN WERT"}, new String[]{"", "PIÙ POPOLARE", "", "SCELTA MIGLIORE"}, new String[]{"", "", "", ""}, new String[]{"", "", "", ""}, new String[]{"", "", "", ""}};
        c_ImageManager.m_SQUARE_ROUNDED_SLICES = new int[]{100, 100, 100, 100};
        c_UIText.m_free = new String[]{"free", "gratuit", "даром", "gratuito", "grátis", "kostenlos", "gratis", "免费", "フリー", "무료"};
        c_UIText.m_get = new String[]{"get", "demander", "добавить", "pedir", "adquira", "erhalten", "acquisire", "获得", "ゲット", "받기"};
        c_UIText.m_freeSpin = new String[]{"SPIN TO WIN", "GAGNER", "ВЫИГРАЙ", "GANAR", "GANHAR", "GEWINNEN", "VINCERE", "", "", ""};
        c_UIText.m_getTokens = new String[]{"GET TOKENS", "COMMANDER", "КУПИТЬ ЖЕТОНОВ", "ADQUIRIR FICHAS", "ADQUIRIR FICHAS", "JETONS HOLEN", "ACQUISIRE FICHE", "", "", ""};
        // Eight prefixes. Index 7 is the same zune navigate prefix that g_makeWindowsStoreUrl
        // produces when review is false.
        g_marketUriBase = new String[]{"", "market://details?id=", "amzn://apps/android?p=", "market://details?id=", "itms-apps://itunes.apple.com/app/id", "com.bn.sdk.shop.details", "", "zune:navigate?appId="};
        bb_tweening.g_initialized = false;
        // Thirty-one empty slots, with g_initialized set to false beside them.
        bb_tweening.g_TweenFunc = new c_Tweener[31];
        c_UIText.m_stop = new String[]{"STOP", "ARRÊTER", "СТОП", "DETENER", "PARE", "HALT", "STOP", "", "", ""};
        c_BonusManager.m_SPIN_BONUS_FREQ = 5;
        c_UIText.m_start = new String[]{"START", "COMMENCER", "ПУСК", "INICIO", "INÍCIO", "START", "AVVIO", "", "", ""};
        // Eight entries, the same count as g_marketUriBase. Entries 1 to 3 hold the package name
        // and the rest are empty strings.
        g_packageId = new String[]{"", "com.valritor.polysyllable", "com.valritor.polysyllable", "com.valritor.polysyllable", "", "", "", ""};
        g_ratingInvitationShown = false;
        // m_rateInvitationStart holds the opening part of the rating invitation.
        // m_rateInvitationWithCoins carries %1, and m_rateInvitationFree begins with a full stop
        // in most languages.
        c_UIText.m_rateInvitationStart = new String[]{"If you like this game,\nplease rate it", "Si vous aimez ce jeu,\ns.v.p. donnez-nous votre opinion", "Если игра понравилась, напиши отзыв", "Si les gusta este juego, por favor, denos su opinión", "Se você curte esse jogo, por favor avalie", "Wenn Ihnen dieses Spiel spass macht, bewerten Sie es", "Se ti piace questo gioco,\nper favore dacci il tuo commento", "如果您喜欢这个游戏，\n请为它评分", "このゲームをお楽しみいただけましたら、\n評価をお願いいたします", "이 게임이 마음에 드시면, 평가해 주세요"};
        c_UIText.m_rateInvitationWithCoins = new String[]{"\nand receive\nextra %1 coins.", "\net recevez\n%1 pièces de plus.", " и получи %1 монет!", " y reciben %1 monedas suplementarias.", " e receba %1 créditos extras.", " und erhalten Sie %1 extra Münzen.", " e ricevere un extra di %1 monete.", "\n并获得额外的%1个硬币。", "\n評価いただくと、\nコインを%1枚獲得していただけます", " 그리고 추가 %1개의 코인을 받을 수 있습니다."};
        // The rating reward is 25 coins, the same value as m_PERIODIC_BONUS_COINS.
        c_BonusManager.m_COINS_FOR_RATING = 25;
        c_UIText.m_rateInvitationFree = new String[]{".\nYour opinion matters!", ".\nVotre opinion est important!", ".\nТвое мнение очень важно!", ".\n¡Su opinión es muy importante!", ".\nSua opinião é importante!", ".\nIhre Meinung ist uns wichtig!", ".\nLa tua opinione è importante!", "。\n您的意见很重要！", "また是非、\n皆様のご意見をお聞かせください", ". 여러분의 의견은 소중합니다!"};
        c_UIText.m_rate = new String[]{"RATE", "CRITIQUER", "ОТЗЫВ", "CRITICAR", "AVALIAR", "BEWERTEN", "CRITICARE", "评分", "評価する", "평가"};
        c_UIText.m_close = new String[]{"CLOSE", "FERMER", "ЗАКРЫТЬ", "CERRAR", "ENCERRAR", "SCHLIESSEN", "TERMINARE", "关闭", "閉じる", "닫기"};
        c_UIText.m_remind = new String[]{"remind me later", "le rappeler plus tard", "напомни позже", "recordarlo más tarde", "lembrar depois", "erinnern Sie mich später", "ricorda in seguito", "稍后提醒我", "後で通知してください", "나중에 알림"};
        c_LevelScene.m_lastPlayedLevel = 0;
        c_Tile.m_highlightColor = bb_std_lang.emptyIntArray;
        c_UIText.m_nextLevelUnlocked = new String[]{"next level is unlocked", "le prochain niveau est maintenant débarré", "следующий уровень теперь открыт", "el próximo nivel ya está disponible", "próximo nível está desbloqueado", "nächste Stufe ist nun freigeschaltet", "Il livello successivo è ora sbloccato", "下一等级已解锁", "次のレベルがアンロックされました", "다음 레벨이 잠금해제됩니다."};
        c_ClueArea.m_isWideLayout = false;
        c_UIText.m_help = new String[]{"HELP", "AIDE", "ПОДСКАЗКА", "AYUDA", "AJUDA", "HILFE", "ASSISTENZA", "帮助", "ヘルプ", "도움말"};
        // Three hint kinds per row, matched by position with m_hbSmallText. For English, index 1
        // pairs "REVEAL" with "one word", and index 2 pairs "SHUFFLE" with "all letters".
        c_TextManager.m_hbBigText = new String[][]{new String[]{"REVEAL", "REVEAL", "SHUFFLE"}, new String[]{"DÉVOILER", "DÉVOILER", "MÉLANGER"}, new String[]{"ПОКАЗАТЬ", "ПОКАЗАТЬ", "ПЕРЕТАСОВАТЬ"}, new String[]{"REVELAR", "REVELAR", "MEZCLAR"}, new String[]{"MOSTRAR", "MOSTRAR", "MISTURAR"}, new String[]{"ZEIGEN", "ZEIGEN", "MISCHEN"}, new String[]{"RIVELARE", "RIVELARE", "MESCOLARE"}, new String[]{"显示", "显示", "重置"}, new String[]{"表示する", "表示する", "シャッフルする"}, new String[]{"표시하기", "표시하기", "섞기"}};
        c_TextManager.m_hbSmallText = new String[][]{new String[]{"some letters", "one word", "all letters"}, new String[]{"quelques lettres", "un mot", "toutes les lettres"}, new String[]{"пару букв", "одно слово", "все буквы"}, new String[]{"un par de letras", "una palabra", "todas las letras"}, new String[]{"um par de letras", "uma palavra", "todas as letras"}, new String[]{"ein paar Buchstaben", "ein Wort", "alle Buchstaben"}, new String[]{"un paio di lettere", "una parola", "tutte le lettere"}, new String[]{"一个字母", "一个单词", "所有字母"}, new String[]{"1文字", "1ワード", "すべての文字"}, new String[]{"1글자", "한 단어", "모든 글자"}};
        // A letter hint costs 35 and a word hint costs 100. The hint tables above list these in
        // the same order, letters before a word.
        c_CurrencyManager.m_HINT_COST_LETTER = 35;
        c_CurrencyManager.m_HINT_COST_WORD = 100;
        c_UIText.m_notifications = new String[]{"NOTIFICATIONS", "NOTIFICATIONS", "УВЕДОМЛЕНИЯ", "NOTIFICACIONES", "NOTIFICAÇÕES", "NACHRICHTEN", "NOTIFICHE", "", "", ""};
        c_UIText.m_notificationExplainer = new String[]{"You can collect free coins if you launch this game daily. If you would like to be notified when the coins are ready, please allow this game to create local notifications.", "Vous pouvez collecter des pièces gratuites si vous lancez ce jeu quotidiennement. Si vous souhaitez être averti lorsque les pièces sont prêtes, autorisez ce jeu à créer des notifications locales.", "Вы можете собирать бесплатные монеты, если будете ежедневно запускать эту игру. Если Вы хотите получать уведомления о готовности монет, разрешите этой игре создавать локальные уведомления.", "Puedes conseguir monedas gratis si lanzas este juego a diario. Si desea recibir una notificación cuando las monedas están listos, por favor permita que este juego para crear notificaciones locales.", "Podes recolher moedas grátis se iniciares este jogo diariamente. Se quiseres ser notificado quando as moedas estiverem prontas, permite que este jogo crie notificações locais.", "Sie können kostenlose Münzen sammeln, wenn Sie dieses Spiel täglich starten. Wenn Sie benachrichtigt werden möchten, wenn die Münzen bereit sind, erlauben Sie bitte diesem Spiel, lokale Benachrichtigungen zu erstellen.", "È possibile raccogliere monete gratuite se si lancia questo gioco ogni giorno. Se volete essere avvisati quando le monete sono pronte, consentite a questo gioco di creare notifiche locali.", "", "", ""};
        c_UIText.m_level = new String[]{"level", "niveau", "уровень", "nivel", "nível", "Ebene", "livello", "等级", "レベル", "레벨"};
        c_UIText.m_solved = new String[]{"solved", "complété", "решено", "resuelto", "resolvido", "gelöst", "risolto", "已解答", "解決済み", "해결"};
        c_UIText.m_of = new String[]{"of", "sur", "из", "de", "de", "von", "di", "/", "の", "의"};
        c_ImageManager.m__colorIndex = 0;
        c_UIGraphics.m_COLOR_BLACK = new int[]{0, 0, 0};
        c_UIGraphics.m_COLOR_GREY_32 = new int[]{32, 32, 32};
        // Five tutorial steps, each with only seven entries, one for each language that
        // m_langActive marks 1. The third step carries the placeholder %1.
        c_TextManager.m_tutorialText = new String[][]{new String[]{"There are three photos in each puzzle. Many objects can be found in all of the three photos.\n\nYou can tap any photo to zoom in.", "Il y a trois photos dans chaque puzzle. De nombreux objets peuvent être trouvés sur chacune des trois photos.\n\nVous pouvez toucher n'importe quelle photo pour l'agrandir.", "В каждой головоломке есть три фотографии. Многие предметы можно найти на всех трех фотографиях.\n\nВы можете коснуться любой фотографии, чтобы увеличить ее.", "Hay tres fotos en cada puzzle. Muchos objetos se pueden encontrar en las tres fotos.\n\nPuedes tocar cualquier foto para ampliarla.", "Há três fotos em cada quebra-cabeça. Muitos objetos podem ser encontrados em todas as três fotos.\n\nVocê pode bater em qualquer foto para aumentar o zoom.", "Es gibt drei Fotos in jedem Puzzle. Viele Objekte können auf allen drei Fotos gefunden werden.\n\nSie können auf jedes Foto tippen, um es zu vergrößern.", "Ci sono tre foto in ogni puzzle. Molti oggetti possono essere trovati in tutte e tre le foto.\n\nPuoi toccare qualsiasi foto per ingrandirla."}, new String[]{"IMPORTANT!\n\nYour task is to find objects that exist only in one or two of the photos, but NOT in all three of them.", "IMPORTANT!\n\nVotre tâche consiste à trouver des objets qui n'existent que sur une ou deux des photos, mais PAS sur les trois.", "ВАЖНО!\n\nВаша задача - найти объекты, которые существуют только на одной или двух фотографиях, но НЕ на всех трех.", "IMPORTANTE:\n\nSu tarea consiste en encontrar objetos que sólo existen en una o dos de las fotos, pero NO en las tres.", "IMPORTANTE!\n\nSua tarefa é encontrar objetos que existem apenas em uma ou duas das fotos, mas NÃO em todas as três.", "WICHTIG!\n\nIhre Aufgabe ist es, Objekte zu finden, die nur auf einem oder zwei der Fotos vorhanden sind, aber NICHT auf allen drei Fotos.", "IMPORTANTE!\n\nIl tuo compito è quello di trovare oggetti che esistono solo in una o due delle foto, ma NON in tutte e tre."}, new String[]{"Type %1 on the round keyboard below.", "Tapez %1 sur le clavier rond ci-dessous.", "Наберите %1 на клавиатуре внизу.", "Escriba %1 en el teclado redondo a continuación.", "Digite %1 no teclado redondo abaixo.", "Geben Sie %1 auf der runden Tastatur unten ein.", "Digita %1 sulla tastiera rotonda qui sotto."}, new String[]{"There are more words in this puzzle than we could put in this little space.\n\nSwipe to scroll and see the rest of the list.", "Il y a plus de mots dans ce puzzle que nous ne pourrions en mettre dans ce petit espace.\n\nPassez la souris pour faire défiler et voir le reste de la liste.", "В этой головоломке больше слов, чем мы могли бы разместить на этом небольшом пространстве.\n\nПроведите пальцем, чтобы прокрутить и увидеть остальную часть списка.", "Hay más palabras en este rompecabezas de las que podríamos poner en este pequeño espacio.\n\nDeslice para desplazarse y ver el resto de la lista.", "Há mais palavras neste enigma do que poderíamos colocar neste pequeno espaço.\n\nSwipe para rolar e ver o resto da lista.", "Es gibt mehr Wörter in diesem Rätsel, als wir auf diesem kleinen Platz unterbringen konnten.\n\nWischen Sie, um zu scrollen und den Rest der Liste zu sehen.", "Ci sono più parole in questo puzzle di quante ne possiamo mettere in questo piccolo spazio.\n\nSwipe per scorrere e vedere il resto della lista."}, new String[]{"Now guess the remaining words. If you need a hint, tap the question mark.\n\nGood luck!", "Maintenant, devinez les mots restants. Si vous avez besoin d'un indice, touchez le point d'interrogation.\n\nBonne chance!", "Теперь угадайте остальные слова. Для подсказки нажмите на знак вопроса.\n\nУдачи!", "Ahora, adivina las palabras restantes. Si necesita una pista, toque el signo de interrogación.\n\n¡Buena suerte!", "Agora adivinhe as palavras restantes. Se você precisar de uma dica, toque no ponto de interrogação.\n\n Boa sorte!", "Erraten Sie nun die restlichen Wörter. Wenn Sie einen Hinweis benötigen, tippen Sie auf das Fragezeichen.\n\nViel Glück!", "Ora indovina le parole rimanenti. Se hai bisogno di un suggerimento, tocca il punto interrogativo.\n\nBuona fortuna!"}};
        // Like the tutorial text, this table has seven entries instead of ten.
        c_UIText.m_tapToContinue = new String[]{"tap to continue", "appuyez pour continuer", "нажмите для продолжения", "toque para continuar", "toque para continuar", "tippen Sie, um fortzufahren", "toccare per continuare"};
        // The spin token range runs from 3 to 7, and a solved puzzle gives 2 coins.
        c_BonusManager.m_SPIN_MIN_TOKENS = 3;
        c_BonusManager.m_SPIN_MAX_TOKENS = 7;
        c_BonusManager.m_COINS_FOR_SOLVED_PUZZLE = 2;
        c_UIText.m_success = new String[]{"SUCCESS", "SUCCÈS", "УСПЕШНО", "ÉXITO", "PARABÉNS", "ERFOLG", "SUCCESSO", "成功", "成功しました", "성공"};
        // Ten rows with five messages each, in the same order in every row: thanks, cancelled,
        // service unavailable, purchases disabled, request error.
        c_UIText.m_iapMsg = new String[][]{new String[]{"Thank you for your purchase", "Purchase is cancelled", "Service is unavailable", "In-app purchases are disabled", "Purchase request error"}, new String[]{"Merci pour votre achat", "Votre achat est annulé", "Service non disponible", "Les achats internes sont hors service", "Demande d'achat erreur"}, new String[]{"Спасибо за покупку", "Покупка отменена", "Сервис недоступен", "Магазин недоступен", "Ошибка при запросе"}, new String[]{"Gracias por su compra", "Compra anulada", "El servicio no está disponible", "Las compras están fuera de servicio", "Error en el pedido"}, new String[]{"Obrigado pela compra", "Sua compra foi cancelada", "Serviço está indisponível", "Compras internas estão desativadas", "Erro no processamento da compra"}, new String[]{"Vielen Dank für Ihren Kauf", "Kauf ist abgebrochen", "Dienst ist nicht verfügbar", "In-app-Kauf nicht aktiviert", "Kaufanfrage Fehler"}, new String[]{"Grazie per il vostro acquisto", "Il tuo acquisto viene annullato", "Servizio non disponibile", "Acquisti interni sono spenti", "Errore di richiesta di acquisto"}, new String[]{"感谢您的购买", "购买已取消", "服务不可用", "应用内购买已被禁用", "购买请求错误"}, new String[]{"ご購入ありがとうございます", "購入がキャンセルされました", "サービスをご利用いただけません", "アプリ内購入は無効に設定されています", "購入リクエスト エラー"}, new String[]{"구매해주셔서 감사합니다.", "구매가 취소됩니다.", "서비스를 사용할 수 없습니다", "인앱 구매를 사용할 수 없습니다", "구매 요청 오류"}};
        c_UIText.m_cancelled = new String[]{"CANCELLED", "ANNULER", "ОТМЕНА", "ANULAR", "CANCELADO", "STORNIERT", "ANNULLATO", "已取消", "キャンセルされました", "취소"};
        c_UIText.m_error = new String[]{"ERROR", "ERREUR", "ОШИБКА", "ERROR", "ERRO", "FEHLER", "ERRORE", "错误", "エラー", "오류"};
        // Holds a %1 placeholder, and Chinese, Japanese and Korean are empty strings.
        c_UIText.m_availableIn = new String[]{"available in %1", "disponible dans %1", "доступ через %1", "disponible en %1", "disponível em %1", "in %1 verfügbar", "disponibile in %1", "", "", ""};
        // 1.70158 is the overshoot constant commonly used in back easing. Power and amplitude both
        // start at 1.
        bb_tweening.g_Bounce = 1.70158f;
        bb_tweening.g_Power = 1.0f;
        bb_tweening.g_Amplitude = 1.0f;
        c_UIText.m_collect = new String[]{"COLLECT", "COLLECTEZ", "ПОЛУЧИТЬ", "RECOJA", "RECOLHE", "ERHALTEN", "RICEVERE", "", "", ""};
        // Network ads start disabled, with a frequency of 11 and an initial countdown of 2.
        g_NETWORK_AD_FREQUENCY = 11;
        g_NETWORK_AD_INITIAL_COUNTDOWN = 2;
        g_isNetworkAdsEnabled = false;
        // The rows differ in length. Spanish, Portuguese and German hold five phrases, and the
        // other languages hold four.
        c_UIText.m_bravoText = new String[][]{new String[]{"Excellent!", "Perfect!", "Well done!", "Good job!"}, new String[]{"Excellent!", "Parfait!", "Félicitations!", "Bravo!"}, new String[]{"Отлично!", "Замечательно!", "Успех!", "Браво!"}, new String[]{"¡Excelente!", "¡Correcto!", "¡Perfecto!", "¡Muy bien!", "¡Qué bien!"}, new String[]{"Excelente!", "Correto!", "Perfeito!", "Muito bem!", "Bravo!"}, new String[]{"Ausgezeichnet!", "Richtig!", "Perfekt!", "Gut gemacht!", "Good job!"}, new String[]{"Eccellente!", "Perfetto!", "Congratulazione!", "Brava!"}, new String[]{"太棒了！", "完美！", "很好！", "不错！"}, new String[]{"素晴らしい！", "パーフェクト！", "お見事！", "よくできました！"}, new String[]{"멋집니다!", "완벽합니다!", "잘했습니다!", "우수합니다!"}};
        // This is the last assignment, after which bbInit returns 0 unconditionally.
        c_UIText.m_nxt = new String[]{"NEXT", "SUIVANT", "ДАЛЬШЕ", "SIGUIENTE", "PRÓXIMO", "NÄCHSTE", "CONTINUARE", "下一个", "次へ", "다음"};
        return 0;
    }
}
