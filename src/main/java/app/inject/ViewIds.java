/*
 * Holds view ids in non-final static int fields: viewId1 to viewId104, then 108 named fields. Each
 * numbered field repeats the value of exactly one named field, so a change must be made in both
 * places. The three action fields and textViewRes have no numbered twin. The numbered fields
 * interleave two sorted runs, odd and even, and both runs restart at viewId53 and viewId54.
 */
package app.inject;

public abstract class ViewIds {
    /**
     * viewId1 to viewId4 equal footerLabel, secondCardView, fragmentContainer and
     * secondOptionLayout. The odd run ascends from 2131362045 and the even run from 2131362408.
     */
    public static int viewId1 = 2131362045;

    public static int viewId2 = 2131362408;

    public static int viewId3 = 2131362046;

    public static int viewId4 = 2131362441;

    /**
     * viewId5 to viewId8 equal guideline, secondOptionText, headerLabel and secondRecyclerView.
     */
    public static int viewId5 = 2131362076;

    public static int viewId6 = 2131362446;

    public static int viewId7 = 2131362086;

    public static int viewId8 = 2131362449;

    /**
     * viewId9 to viewId12 equal headerLayout, splashImage, homeBubble and startGuideline.
     */
    public static int viewId9 = 2131362087;

    public static int viewId10 = 2131362450;

    public static int viewId11 = 2131362088;

    public static int viewId12 = 2131362463;

    /**
     * viewId13 to viewId16 equal icAction, station_name, icDirection and statusText.
     */
    public static int viewId13 = 2131362090;

    public static int viewId14 = 2131362464;

    public static int viewId15 = 2131362091;

    public static int viewId16 = 2131362466;

    /**
     * viewId17 to viewId20 equal icItem, stoppage, imageFirst and subtitleLabel.
     */
    public static int viewId17 = 2131362093;

    public static int viewId18 = 2131362467;

    public static int viewId19 = 2131362096;

    public static int viewId20 = 2131362468;

    /**
     * viewId21 to viewId24 equal imageFour, subtitleText, imageOne and swipeRefresh.
     */
    public static int viewId21 = 2131362098;

    public static int viewId22 = 2131362469;

    public static int viewId23 = 2131362103;

    public static int viewId24 = 2131362470;

    /**
     * viewId25 to viewId28 equal imageSecond, tabContainer, imageThree and textView.
     */
    public static int viewId25 = 2131362104;

    public static int viewId26 = 2131362471;

    public static int viewId27 = 2131362105;

    public static int viewId28 = 2131362473;

    /**
     * viewId29 to viewId32 equal imageTwo, titleLabel, imageView and titleText.
     */
    public static int viewId29 = 2131362106;

    public static int viewId30 = 2131362474;

    public static int viewId31 = 2131362110;

    public static int viewId32 = 2131362475;

    /**
     * viewId33 to viewId36 equal info, titleView, itemLayout and toolbar.
     */
    public static int viewId33 = 2131362119;

    public static int viewId34 = 2131362477;

    public static int viewId35 = 2131362122;

    public static int viewId36 = 2131362478;

    /**
     * viewId37 to viewId40 equal itemText1, topGuideline, itemText2 and topGuideline2.
     */
    public static int viewId37 = 2131362123;

    public static int viewId38 = 2131362479;

    public static int viewId39 = 2131362124;

    public static int viewId40 = 2131362481;

    /**
     * viewId41 to viewId44 equal itemText3, trafficSources, itemText4 and tvItemName.
     */
    public static int viewId41 = 2131362129;

    public static int viewId42 = 2131362482;

    public static int viewId43 = 2131362130;

    public static int viewId44 = 2131362484;

    /**
     * viewId45 to viewId48 equal itemText5, tvName, itemText6 and viewPager.
     */
    public static int viewId45 = 2131362139;

    public static int viewId46 = 2131362485;

    public static int viewId47 = 2131362142;

    public static int viewId48 = 2131362492;

    /**
     * viewId49 to viewId52 equal ivItemIcon, vpApps, labelText and webView; the first half of both
     * runs ends here.
     */
    public static int viewId49 = 2131362143;

    public static int viewId50 = 2131362494;

    public static int viewId51 = 2131362144;

    public static int viewId52 = 2131362505;

    /**
     * Both runs restart here: the odd run at 2131361863 (adView) and the even run at 2131362149
     * (layout); viewId55 and viewId56 equal appBar and leftIcon.
     */
    public static int viewId53 = 2131361863;

    public static int viewId54 = 2131362149;

    public static int viewId55 = 2131361864;

    public static int viewId56 = 2131362151;

    /**
     * viewId57 to viewId60 equal appBarLayout, linearLayout, autoEditText and mapFragment.
     */
    public static int viewId57 = 2131361880;

    public static int viewId58 = 2131362182;

    public static int viewId59 = 2131361881;

    public static int viewId60 = 2131362184;

    /**
     * viewId61 to viewId64 equal barrier, mapView, bottomGuideline and menuBubble.
     */
    public static int viewId61 = 2131361882;

    public static int viewId62 = 2131362224;

    public static int viewId63 = 2131361890;

    public static int viewId64 = 2131362226;

    /**
     * viewId65 to viewId68 equal bottomLayout, menuBubbleSecond, bubbleLayout and messageText.
     */
    public static int viewId65 = 2131361900;

    public static int viewId66 = 2131362227;

    public static int viewId67 = 2131361901;

    public static int viewId68 = 2131362228;

    /**
     * viewId69 to viewId72 equal busName, microButton, busNumber and middleGuideline.
     */
    public static int viewId69 = 2131361902;

    public static int viewId70 = 2131362229;

    public static int viewId71 = 2131361912;

    public static int viewId72 = 2131362230;

    /**
     * viewId73 to viewId76 equal busRoute, moreImage, cardContainer and moreLayout.
     */
    public static int viewId73 = 2131361914;

    public static int viewId74 = 2131362231;

    public static int viewId75 = 2131361917;

    public static int viewId76 = 2131362232;

    /**
     * viewId77 to viewId80 equal cardView, moreList, closeButton and pagerIndicator.
     */
    public static int viewId77 = 2131361925;

    public static int viewId78 = 2131362248;

    public static int viewId79 = 2131361926;

    public static int viewId80 = 2131362275;

    /**
     * viewId81 to viewId84 equal containerLayout, parentLayout, contentLayout and progressBar.
     */
    public static int viewId81 = 2131361932;

    public static int viewId82 = 2131362282;

    public static int viewId83 = 2131361933;

    public static int viewId84 = 2131362298;

    /**
     * viewId85 to viewId88 equal dividerLine, radioGroup, dynamicTabLayout and recyclerView.
     */
    public static int viewId85 = 2131361954;

    public static int viewId86 = 2131362302;

    public static int viewId87 = 2131361960;

    public static int viewId88 = 2131362307;

    /**
     * viewId89 to viewId92 equal editText, resultList, endGuideline and rightIcon.
     */
    public static int viewId89 = 2131361997;

    public static int viewId90 = 2131362309;

    public static int viewId91 = 2131362014;

    public static int viewId92 = 2131362310;

    /**
     * viewId93 to viewId96 equal errorTextView, rootGuideline, fabMenu and rootLayout.
     */
    public static int viewId93 = 2131362024;

    public static int viewId94 = 2131362317;

    public static int viewId95 = 2131362028;

    public static int viewId96 = 2131362352;

    /**
     * viewId97 to viewId100 equal firstButton, rootTopGuideline, firstOptionLayout and rowLayout.
     */
    public static int viewId97 = 2131362038;

    public static int viewId98 = 2131362353;

    public static int viewId99 = 2131362039;

    public static int viewId100 = 2131362392;

    /**
     * viewId101 to viewId104 equal firstOptionText, secondAdView, firstRecyclerView and
     * secondButton; the odd run ends at 2131362043, just below viewId1's 2131362045.
     */
    public static int viewId101 = 2131362042;

    public static int viewId102 = 2131362402;

    public static int viewId103 = 2131362043;

    public static int viewId104 = 2131362407;

    /**
     * Named ids the code reads: each holds the R.id value of the id of the same name, or of the
     * navigation action (factory action ids) or the android-maps-utils id (textViewRes) it stands for.
     */
    public static int adView = 2131361863;

    public static int appBar = 2131361864;

    public static int appBarLayout = 2131361880;

    public static int autoEditText = 2131361881;

    public static int barrier = 2131361882;

    public static int bottomGuideline = 2131361890;

    public static int bottomLayout = 2131361900;

    public static int bubbleLayout = 2131361901;

    public static int busName = 2131361902;

    public static int busNumber = 2131361912;

    public static int busRoute = 2131361914;

    public static int cardContainer = 2131361917;

    public static int cardView = 2131361925;

    public static int closeButton = 2131361926;

    public static int containerLayout = 2131361932;

    public static int contentLayout = 2131361933;

    public static int dividerLine = 2131361954;

    public static int dynamicTabLayout = 2131361960;

    public static int editText = 2131361997;

    public static int endGuideline = 2131362014;

    public static int errorTextView = 2131362024;

    public static int fabMenu = 2131362028;

    public static int firstButton = 2131362038;

    public static int firstOptionLayout = 2131362039;

    public static int firstOptionText = 2131362042;

    public static int firstRecyclerView = 2131362043;

    public static int footerLabel = 2131362045;

    public static int fragmentContainer = 2131362046;

    public static int guideline = 2131362076;

    public static int headerLabel = 2131362086;

    public static int headerLayout = 2131362087;

    public static int homeBubble = 2131362088;

    public static int icAction = 2131362090;

    public static int icDirection = 2131362091;

    public static int icItem = 2131362093;

    public static int imageFirst = 2131362096;

    public static int imageFour = 2131362098;

    public static int imageOne = 2131362103;

    public static int imageSecond = 2131362104;

    public static int imageThree = 2131362105;

    public static int imageTwo = 2131362106;

    public static int imageView = 2131362110;

    public static int info = 2131362119;

    public static int itemLayout = 2131362122;

    public static int itemText1 = 2131362123;

    public static int itemText2 = 2131362124;

    public static int itemText3 = 2131362129;

    public static int itemText4 = 2131362130;

    public static int itemText5 = 2131362139;

    public static int itemText6 = 2131362142;

    public static int ivItemIcon = 2131362143;

    public static int labelText = 2131362144;

    public static int layout = 2131362149;

    public static int leftIcon = 2131362151;

    public static int linearLayout = 2131362182;

    public static int mapFragment = 2131362184;

    public static int mapView = 2131362224;

    public static int menuBubble = 2131362226;

    public static int menuBubbleSecond = 2131362227;

    public static int messageText = 2131362228;

    public static int microButton = 2131362229;

    public static int middleGuideline = 2131362230;

    public static int moreImage = 2131362231;

    public static int moreLayout = 2131362232;

    public static int moreList = 2131362248;

    public static int pagerIndicator = 2131362275;

    public static int parentLayout = 2131362282;

    public static int progressBar = 2131362298;

    public static int radioGroup = 2131362302;

    public static int recyclerView = 2131362307;

    public static int resultList = 2131362309;

    public static int rightIcon = 2131362310;

    public static int rootGuideline = 2131362317;

    public static int rootLayout = 2131362352;

    public static int rootTopGuideline = 2131362353;

    public static int rowLayout = 2131362392;

    public static int secondAdView = 2131362402;

    public static int secondButton = 2131362407;

    public static int secondCardView = 2131362408;

    public static int secondOptionLayout = 2131362441;

    public static int secondOptionText = 2131362446;

    public static int secondRecyclerView = 2131362449;

    public static int splashImage = 2131362450;

    public static int startGuideline = 2131362463;

    public static int station_name = 2131362464;

    public static int statusText = 2131362466;

    public static int stoppage = 2131362467;

    public static int subtitleLabel = 2131362468;

    public static int subtitleText = 2131362469;

    public static int swipeRefresh = 2131362470;

    public static int tabContainer = 2131362471;

    public static int textView = 2131362473;

    public static int titleLabel = 2131362474;

    public static int titleText = 2131362475;

    public static int titleView = 2131362477;

    public static int toolbar = 2131362478;

    public static int topGuideline = 2131362479;

    public static int topGuideline2 = 2131362481;

    public static int trafficSources = 2131362482;

    public static int tvItemName = 2131362484;

    public static int tvName = 2131362485;

    public static int viewPager = 2131362492;

    public static int vpApps = 2131362494;

    public static int webView = 2131362505;

    /**
     * In value the three action ids lie between cardContainer (2131361917) and cardView
     * (2131361925), with textViewRes at 2131361919.
     */
    public static int actionBusInfoToBusRoute = 2131361923;

    public static int actionHomeToBusRoute = 2131361924;

    public static int actionHomeToStationMap = 2131361927;

    public static int textViewRes = 2131361919;
}
