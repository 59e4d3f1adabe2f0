/*
 * Holds fixed values shared across the app: pieces for building and parsing share links, short
 * string tags, lists of background and image file names, hex colours, and a table of countries
 * with dialling codes. Links are built by appending a type fragment and an id to BASE_URL, and
 * NEWS_REGEX splits news links back into their three parts. Every list is a public static,
 * non-final ArrayList filled once when the class loads, so one mutable instance is shared by every
 * caller and any change made to it is seen everywhere in the process.
 */
package com.welnero.welnero.helpers;

import com.welnero.welnero.models.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * No instances are needed because every member is static; each list is filled by double-brace
 * initialisation, which makes it an anonymous ArrayList subclass whose initialiser block runs the
 * add calls in the order written.
 */
public class Constants {

    /**
     * Ends in '?', so a type fragment such as USER can be appended straight after it to form the
     * query, e.g. BASE_URL + USER + "42" gives the base followed by type=user&id=42.
     */
    public static final String BASE_URL = "https://www.social.example/data?";
    /**
     * Fixed image address held as a plain string; it is not built from BASE_URL and nothing in
     * this class checks or alters it.
     */
    public static final String LOGO_URL = "https://is4-ssl.mzstatic.com/image/thumb/Purple113/v4/75/4e/f7/754ef703-b3da-d076-9d65-709d2a65d4ac/AppIcon-0-0-1x_U007emarketing-0-0-0-7-0-0-sRGB-0-0-0-GLES2_U002c0-512MB-85-220-0-0.png/1200x630wa.png";
    /**
     * A separate link prefix from BASE_URL; the two are not combined here, and a link starting
     * with this prefix does not match NEWS_REGEX, which accepts only the BASE_URL host.
     */
    public static final String DYNAMIC_URL = "https://links.social.example/";
    /**
     * Each of these three fragments ends in 'id=' so the id is appended directly after it; they
     * differ only in the type value, which is what tells a user, post or question link apart.
     */
    public static final String USER = "type=user&id=";
    public static final String POST = "type=post&id=";
    public static final String QUESTION = "type=question&id=";
    /**
     * News links carry three values, appended in this order: the version after NEWS_VERSION, the
     * news type after NEWS_TYPE, then the id.
     */
    public static final String NEWS_VERSION = "type=news&version=";
    public static final String NEWS_TYPE = "&newsType=";
    public static final String NEWS_ID = "&id";
    /**
     * Anchored at both ends, with three capture groups: group 1 is the version, group 2 the news
     * type, group 3 the id. For example, the BASE_URL host followed by
     * type=news&version=3&newsType=video&id=42 yields "3", "video" and "42"; a link with any part
     * missing or empty fails, because each group needs at least one character.
     */
    public static final String NEWS_REGEX = "^https:\\/\\/www.social.example\\/data\\?type=news&version=(.+)&newsType=(.+)&id=(.+)$";
    /**
     * A position index of zero, so it names the first slot of the ordered list or pager it is used
     * with.
     */
    public static final int HOME_FEED_POSITION = 0;
    /**
     * Three distinct short tags; only their string values matter where they are compared, so no
     * two may ever be given the same text.
     */
    public static final String SUGGESTION_HASH = "hash";
    public static final String SUGGESTION_USER = "user";
    public static final String SUGGESTION_GEO = "geo";
    /**
     * Two distinct key strings for a chosen media item and its path; they must stay different so
     * that one value cannot overwrite the other under a shared key.
     */
    public static final String MEDIA_SELECTED = "media_selected";
    public static final String MEDIA_PATH = "media_path";
    /**
     * Two distinct mode tags; as with the other tags, only the string value matters, not the
     * constant name.
     */
    public static final String CAMERA_STORY = "story";
    public static final String CAMERA_SHARE = "share";

    /**
     * Twenty-seven background file names numbered 100 to 126 in order; most end in .jpg, but 109,
     * 110, 114, 121, 123 and 125 end in .jpeg, so a name cannot be rebuilt from its number alone.
     */
    public static List<String> textPostBackground = new ArrayList<String>(){
        {
            // The first entry sits at index 0, so index i holds file number 100 + i; e.g. index 9
            // gives 109.jpeg.
            add("100.jpg");
            add("101.jpg");
            add("102.jpg");
            add("103.jpg");
            add("104.jpg");
            add("105.jpg");
            add("106.jpg");
            add("107.jpg");
            add("108.jpg");
            add("109.jpeg");
            add("110.jpeg");
            add("111.jpg");
            add("112.jpg");
            add("113.jpg");
            add("114.jpeg");
            add("115.jpg");
            add("116.jpg");
            add("117.jpg");
            add("118.jpg");
            add("119.jpg");
            add("120.jpg");
            add("121.jpeg");
            add("122.jpg");
            add("123.jpeg");
            add("124.jpg");
            add("125.jpeg");
            add("126.jpg");
        }
    };

    /**
     * Eighteen colours as six-digit RRGGBB hex strings with no leading '#' and no alpha part; a
     * parser that needs '#RRGGBB' or ARGB input must add those itself.
     */
    public static List<String> colorList = new ArrayList<String>(){
        {
            add("79D6F9");
            add("B97A19");
            add("1A4766");
            add("B8E297");
            add("77C344");
            add("F3AF22");
            add("FFB1D3");
            add("9422FF");
            add("8F16A4");
            add("CE0755");
            add("783836");
            add("0E4A01");
            // The leading zeros here and in 0E4A01 are part of the value: every entry must stay
            // six characters, and treating these as numbers would drop them.
            add("008000");
            add("FF5F63");
            add("7A81FF");
            add("941751");
            add("ECCC9A");
            add("511307");
        }
    };

    /**
     * Thirty-three image file names numbered 100 to 132 in order; the numbers overlap
     * textPostBackground's, but the extensions differ in places, so the two lists cannot stand in
     * for each other.
     */
    public static List<String> imageList = new ArrayList<String>(){
        {
            // As in textPostBackground, index i gives number 100 + i, but the extension must be
            // read from the entry itself: index 9 is 109.jpg here and 109.jpeg there.
            add("100.jpg");
            add("101.jpg");
            add("102.jpg");
            add("103.jpg");
            add("104.jpg");
            add("105.jpg");
            add("106.jpg");
            add("107.jpg");
            add("108.jpg");
            add("109.jpg");
            add("110.jpg");
            add("111.jpg");
            add("112.jpg");
            add("113.jpg");
            add("114.jpg");
            add("115.jpg");
            add("116.jpeg");
            add("117.jpg");
            add("118.jpg");
            add("119.jpg");
            add("120.jpg");
            add("121.jpeg");
            add("122.jpeg");
            add("123.jpeg");
            add("124.jpg");
            add("125.jpeg");
            add("126.jpg");
            add("127.jpg");
            add("128.jpeg");
            add("129.jpeg");
            add("130.jpg");
            add("131.jpg");
            // Last entry, at index 32; a new entry keeps the 100 + i numbering only if it is
            // number 133.
            add("132.jpg");
        }
    };

    /**
     * Countries paired with dialling codes stored as display text rather than numbers; each code
     * starts with a space, a plus sign and another space. United States comes first, and the rest
     * follow by name from Abkhazia to Zimbabwe.
     */
    public static List<Country> countryList = new ArrayList<Country>(){
        {
            // Codes are not unique: " + 1" is also held by Canada, Dominica, Dominican Republic
            // and Puerto Rico, so a search by code that returns the first match always gives
            // United States.
            add(new Country("United States", " + 1"));
            add(new Country("Abkhazia", " + 7"));
            add(new Country("Afghanistan", " + 93"));
            add(new Country("Albania", " + 355"));
            add(new Country("Algeria", " + 213"));
            // Codes with more than one digit are written in two ways, e.g. " + 1684" here and " +
            // 1 264" for Anguilla; comparing raw strings treats the formats as different, while
            // stripping non-digits gives 1684 and 1264.
            add(new Country("American Samoa", " + 1684"));
            add(new Country("Andorra", " + 376"));
            add(new Country("Angola", " + 244"));
            add(new Country("Anguilla", " + 1 264"));
            add(new Country("Antigua and Barbuda", " + 1 268"));
            add(new Country("Argentina", " + 54"));
            add(new Country("Armenia", " + 374"));
            add(new Country("Aruba", " + 297"));
            add(new Country("Ascension", " + 247"));
            add(new Country("Australia", " + 61"));
            add(new Country("Australian External Territories", " + 672"));
            add(new Country("Austria", " + 43"));
            add(new Country("Azerbaijan", " + 994"));
            add(new Country("Bahamas", " + 1242"));
            add(new Country("Bahrain", " + 973"));
            add(new Country("Bangladesh", " + 880"));
            add(new Country("Barbados", " + 1246"));
            // Same digits as the " + 1 268" of Antigua and Barbuda, but without the inner space,
            // so the two match only after spaces are removed.
            add(new Country("Barbuda", " + 1268"));
            add(new Country("Belarus", " + 375"));
            add(new Country("Belgium", " + 32"));
            add(new Country("Belize", " + 501"));
            add(new Country("Benin", " + 229"));
            add(new Country("Bermuda", " + 1 441"));
            add(new Country("Bhutan", " + 975"));
            add(new Country("Bolivia", " + 591"));
            add(new Country("Bosnia and Herzegovina", " + 387"));
            add(new Country("Botswana", " + 267"));
            add(new Country("Brazil", " + 55"));
            add(new Country("British Indian Ocean Territory", " + 246"));
            add(new Country("British Virgin Islands", " + 1 284"));
            add(new Country("Brunei", " + 673"));
            add(new Country("Bulgaria", " + 359"));
            add(new Country("Burkina Faso", " + 226"));
            add(new Country("Burundi", " + 257"));
            add(new Country("Cambodia", " + 855"));
            add(new Country("Cameroon", " + 237"));
            add(new Country("Canada", " + 1"));
            add(new Country("Cape Verde", " + 238"));
            add(new Country("Cayman Islands", " + 345"));
            add(new Country("Central African Republic", " + 236"));
            add(new Country("Chad", " + 235"));
            add(new Country("Chile", " + 56"));
            add(new Country("China", " + 86"));
            // Christmas Island and Cocos-Keeling Islands share " + 61" with Australia, another
            // case where one code maps to several countries.
            add(new Country("Christmas Island", " + 61"));
            add(new Country("Cocos-Keeling Islands", " + 61"));
            add(new Country("Colombia", " + 57"));
            add(new Country("Comoros", " + 269"));
            add(new Country("Congo", " + 242"));
            add(new Country("Congo, Dem. Rep. of (Zaire)", " + 243"));
            add(new Country("Cook Islands", " + 682"));
            add(new Country("Costa Rica", " + 506"));
            add(new Country("Croatia", " + 385"));
            add(new Country("Cuba", " + 53"));
            add(new Country("Curacao", " + 599"));
            add(new Country("Cyprus", " + 357"));
            add(new Country("Czech Republic", " + 420"));
            add(new Country("Denmark", " + 45"));
            add(new Country("Diego Garcia", " + 246"));
            add(new Country("Djibouti", " + 253"));
            add(new Country("Dominica", " + 1"));
            add(new Country("Dominican Republic", " + 1"));
            add(new Country("East Timor", " + 670"));
            add(new Country("Easter Island", " + 56"));
            add(new Country("Ecuador", " + 593"));
            add(new Country("Egypt", " + 20"));
            add(new Country("El Salvador", " + 503"));
            add(new Country("Equatorial Guinea", " + 240"));
            add(new Country("Eritrea", " + 291"));
            add(new Country("Estonia", " + 372"));
            add(new Country("Ethiopia", " + 251"));
            add(new Country("Falkland Islands", " + 500"));
            add(new Country("Faroe Islands", " + 298"));
            add(new Country("Fiji", " + 679"));
            add(new Country("Finland", " + 358"));
            add(new Country("France", " + 33"));
            add(new Country("French Antilles", " + 596"));
            add(new Country("French Guiana", " + 594"));
            add(new Country("French Polynesia", " + 689"));
            add(new Country("Gabon", " + 241"));
            add(new Country("Gambia", " + 220"));
            add(new Country("Georgia", " + 995"));
            add(new Country("Germany", " + 49"));
            add(new Country("Ghana", " + 233"));
            add(new Country("Gibraltar", " + 350"));
            add(new Country("Greece", " + 30"));
            add(new Country("Greenland", " + 299"));
            add(new Country("Grenada", " + 1473"));
            add(new Country("Guadeloupe", " + 590"));
            add(new Country("Guam", " + 1671"));
            add(new Country("Guatemala", " + 502"));
            add(new Country("Guinea", " + 224"));
            add(new Country("Guinea-Bissau", " + 245"));
            add(new Country("Guyana", " + 592"));
            add(new Country("Haiti", " + 509"));
            add(new Country("Honduras", " + 504"));
            add(new Country("Hong Kong SAR China", " + 852"));
            add(new Country("Hungary", " + 36"));
            add(new Country("Iceland", " + 354"));
            add(new Country("India", " + 91"));
            add(new Country("Indonesia", " + 62"));
            add(new Country("Iran", " + 98"));
            add(new Country("Iraq", " + 964"));
            add(new Country("Ireland", " + 353"));
            add(new Country("Israel", " + 972"));
            add(new Country("Italy", " + 39"));
            add(new Country("Ivory Coast", " + 225"));
            add(new Country("Jamaica", " + 1876"));
            add(new Country("Japan", " + 81"));
            add(new Country("Jordan", " + 962"));
            // Holds two digit groups, " + 7 7"; stripped of spaces it reads 77, which differs from
            // the " + 7" of Russia and Abkhazia.
            add(new Country("Kazakhstan", " + 7 7"));
            add(new Country("Kenya", " + 254"));
            add(new Country("Kiribati", " + 686"));
            add(new Country("Kuwait", " + 965"));
            add(new Country("Kyrgyzstan", " + 996"));
            add(new Country("Laos", " + 856"));
            add(new Country("Latvia", " + 371"));
            add(new Country("Lebanon", " + 961"));
            add(new Country("Lesotho", " + 266"));
            add(new Country("Liberia", " + 231"));
            add(new Country("Libya", " + 218"));
            add(new Country("Liechtenstein", " + 423"));
            add(new Country("Lithuania", " + 370"));
            add(new Country("Luxembourg", " + 352"));
            add(new Country("Macau SAR China", " + 853"));
            add(new Country("Macedonia", " + 389"));
            add(new Country("Madagascar", " + 261"));
            add(new Country("Malawi", " + 265"));
            add(new Country("Malaysia", " + 60"));
            add(new Country("Maldives", " + 960"));
            add(new Country("Mali", " + 223"));
            add(new Country("Malta", " + 356"));
            add(new Country("Marshall Islands", " + 692"));
            add(new Country("Martinique", " + 596"));
            add(new Country("Mauritania", " + 222"));
            add(new Country("Mauritius", " + 230"));
            add(new Country("Mayotte", " + 262"));
            add(new Country("Mexico", " + 52"));
            add(new Country("Micronesia", " + 691"));
            add(new Country("Midway Island", " + 1 808"));
            add(new Country("Moldova", " + 373"));
            add(new Country("Monaco", " + 377"));
            add(new Country("Mongolia", " + 976"));
            add(new Country("Montenegro", " + 382"));
            add(new Country("Montserrat", " + 1664"));
            add(new Country("Morocco", " + 212"));
            add(new Country("Myanmar", " + 95"));
            add(new Country("Namibia", " + 264"));
            add(new Country("Nauru", " + 674"));
            add(new Country("Nepal", " + 977"));
            // Netherlands Antilles comes before Netherlands, so the list is grouped by name but
            // not in strict string order, which a binary search by name would need.
            add(new Country("Netherlands Antilles", " + 599"));
            add(new Country("Netherlands", " + 31"));
            add(new Country("Nevis", " + 1 869"));
            add(new Country("New Caledonia", " + 687"));
            add(new Country("New Zealand", " + 64"));
            add(new Country("Nicaragua", " + 505"));
            add(new Country("Niger", " + 227"));
            add(new Country("Nigeria", " + 234"));
            add(new Country("Niue", " + 683"));
            add(new Country("Norfolk Island", " + 672"));
            add(new Country("North Korea", " + 850"));
            add(new Country("Northern Mariana Islands", " + 1 670"));
            add(new Country("Norway", " + 47"));
            add(new Country("Oman", " + 968"));
            add(new Country("Pakistan", " + 92"));
            add(new Country("Palau", " + 680"));
            add(new Country("Palestinian Territory", " + 970"));
            add(new Country("Panama", " + 507"));
            add(new Country("Papua New Guinea", " + 675"));
            add(new Country("Paraguay", " + 595"));
            add(new Country("Peru", " + 51"));
            add(new Country("Philippines", " + 63"));
            add(new Country("Poland", " + 48"));
            add(new Country("Portugal", " + 351"));
            add(new Country("Puerto Rico", " + 1"));
            add(new Country("Qatar", " + 974"));
            add(new Country("Reunion", " + 262"));
            add(new Country("Romania", " + 40"));
            add(new Country("Russia", " + 7"));
            add(new Country("Rwanda", " + 250"));
            add(new Country("Samoa", " + 685"));
            add(new Country("San Marino", " + 378"));
            add(new Country("Saudi Arabia", " + 966"));
            add(new Country("Senegal", " + 221"));
            add(new Country("Serbia", " + 381"));
            add(new Country("Seychelles", " + 248"));
            add(new Country("Sierra Leone", " + 232"));
            add(new Country("Singapore", " + 65"));
            add(new Country("Slovakia", " + 421"));
            add(new Country("Slovenia", " + 386"));
            add(new Country("Solomon Islands", " + 677"));
            add(new Country("South Africa", " + 27"));
            add(new Country("South Georgia and the South Sandwich Islands", " + 500"));
            add(new Country("South Korea", " + 82"));
            add(new Country("Spain", " + 34"));
            add(new Country("Sri Lanka", " + 94"));
            add(new Country("Sudan", " + 249"));
            add(new Country("Suriname", " + 597"));
            add(new Country("Swaziland", " + 268"));
            add(new Country("Sweden", " + 46"));
            add(new Country("Switzerland", " + 41"));
            add(new Country("Syria", " + 963"));
            add(new Country("Taiwan", " + 886"));
            add(new Country("Tajikistan", " + 992"));
            add(new Country("Tanzania", " + 255"));
            add(new Country("Thailand", " + 66"));
            add(new Country("Timor Leste", " + 670"));
            add(new Country("Togo", " + 228"));
            add(new Country("Tokelau", " + 690"));
            add(new Country("Tonga", " + 676"));
            add(new Country("Trinidad and Tobago", " + 1 868"));
            add(new Country("Tunisia", " + 216"));
            add(new Country("Turkey", " + 90"));
            add(new Country("Turkmenistan", " + 993"));
            add(new Country("Turks and Caicos Islands", " + 1 649"));
            add(new Country("Tuvalu", " + 688"));
            add(new Country("U.S. Virgin Islands", " + 1 340"));
            add(new Country("Uganda", " + 256"));
            add(new Country("Ukraine", " + 380"));
            add(new Country("United Arab Emirates", " + 971"));
            add(new Country("United Kingdom", " + 44"));
            add(new Country("Uruguay", " + 598"));
            add(new Country("Uzbekistan", " + 998"));
            add(new Country("Vanuatu", " + 678"));
            add(new Country("Venezuela", " + 58"));
            add(new Country("Vietnam", " + 84"));
            add(new Country("Wake Island", " + 1 808"));
            add(new Country("Wallis and Futuna", " + 681"));
            add(new Country("Yemen", " + 967"));
            add(new Country("Zambia", " + 260"));
            // Shares " + 255" with Tanzania.
            add(new Country("Zanzibar", " + 255"));
            // Last entry; the list holds 236 countries.
            add(new Country("Zimbabwe", " + 263"));
        }
    };

}
