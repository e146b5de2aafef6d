/*
 * Defines the integer identifiers for the barcode symbologies a scan decoder reports, plus two
 * negative sentinels, and maps an identifier back to text. getCodeTypeString returns, for each
 * listed value, a string spelled exactly like the matching constant's name. Any value it does not
 * list yields "UNKNOW_CODE".
 */
package titan.android.scandecoder;

public class DecodeCodeType {
	
	/**
	 * Negative codes are sentinels rather than symbologies. The switch below gives -2 its own
	 * case, while -1 has none and reaches "UNKNOW_CODE" only through the default branch.
	 */
	public final static int NO_SUPPORT=-2;
	public final static int UNKNOW_CODE=-1;
	/**
	 * Symbology codes run from 1 to 44 without gaps and then continue at 51 and 52. The values 45
	 * to 50 are undefined and map to "UNKNOW_CODE".
	 */
	public final static int CODETYPE_EAN13=1;
	public final static int CODETYPE_EAN8=2;
	public final static int CODETYPE_UPCA=3;
	public final static int CODETYPE_UPCE=4;
	public final static int CODETYPE_C128=5;
	public final static int CODETYPE_C39=6;
	public final static int CODETYPE_ITF25=7;
	public final static int CODETYPE_CBAR=8;
	public final static int CODETYPE_C93=9;
	public final static int CODETYPE_TRIOPTIC=10;
	public final static int CODETYPE_NL128=11;
	public final static int CODETYPE_AIM128=12;
	public final static int CODETYPE_EAN128=13;
	public final static int CODETYPE_PHARMA_ONE=14;
	public final static int CODETYPE_PHARMA_TWO=15;
	public final static int CODETYPE_MATRIX25=16;
	public final static int CODETYPE_PLESSEY=17;
	public final static int CODETYPE_C11=18;
	public final static int CODETYPE_RSS_EXP=19;
	public final static int CODETYPE_RSS_EXP_ST=20;
	public final static int CODETYPE_RSS_LIM=21;
	public final static int CODETYPE_RSS_14=22;
	public final static int CODETYPE_RSS_14_ST=23;
	public final static int CODETYPE_MSI=24;
	public final static int CODETYPE_STD25=25;
	public final static int CODETYPE_IDSTL25=26;
	public final static int CODETYPE_TELEPEN=27;
	public final static int CODETYPE_NEC25=28;
	public final static int CODETYPE_DTLOGC25=29;
	public final static int CODETYPE_COMPOSITE=30;
	public final static int CODETYPE_DOT=31;
	public final static int CODETYPE_PDF417=32;
	public final static int CODETYPE_QR=33;
	public final static int CODETYPE_DATAMATRIX=34;
	public final static int CODETYPE_M_PDF=35;
	public final static int CODETYPE_M_QR=36;
	public final static int CODETYPE_MAXICODE=37;
	public final static int CODETYPE_AZTEC=38;
	public final static int CODETYPE_HX=39;
	public final static int CODETYPE_GM=40;
	public final static int CODETYPE_CODABLOCK_A=41;
	public final static int CODETYPE_CODABLOCK_F=42;
	public final static int CODETYPE_COD16K=43;
	public final static int CODETYPE_COD49=44;
	public final static int CODETYPE_KR_POST=51;
	public final static int CODETYPE_AUT_POST=52;
	
	/**
	 * Stateless static lookup, so no instance is needed. For example, 33 yields "CODETYPE_QR", 52
	 * yields "CODETYPE_AUT_POST", and 45 falls through to "UNKNOW_CODE".
	 */
	public static String getCodeTypeString(int codeType)
	{
		String codeTypeStr;
		// The cases use numeric literals rather than the constants above. Changing a constant's
		// value without also editing its case here makes the name returned for that value disagree
		// with the field.
		switch(codeType)
		{
		case -2:
			codeTypeStr="NO_SUPPORT";
			break;
		case 1:
			codeTypeStr="CODETYPE_EAN13";
			break;
		case 2:
			codeTypeStr="CODETYPE_EAN8";
			break;
		case 3:
			codeTypeStr="CODETYPE_UPCA";
			break;
		case 4:
			codeTypeStr="CODETYPE_UPCE";
			break;
		case 5:
			codeTypeStr="CODETYPE_C128";
			break;
		case 6:
			codeTypeStr="CODETYPE_C39";
			break;
		case 7:
			codeTypeStr="CODETYPE_ITF25";
			break;
		case 8:
			codeTypeStr="CODETYPE_CBAR";
			break;
		case 9:
			codeTypeStr="CODETYPE_C93";
			break;
		case 10:
			codeTypeStr="CODETYPE_TRIOPTIC";
			break;
		case 11:
			codeTypeStr="CODETYPE_NL128";
			break;
		case 12:
			codeTypeStr="CODETYPE_AIM128";
			break;
		case 13:
			codeTypeStr="CODETYPE_EAN128";
			break;
		case 14:
			codeTypeStr="CODETYPE_PHARMA_ONE";
			break;
		case 15:
			codeTypeStr="CODETYPE_PHARMA_TWO";
			break;
		case 16:
			codeTypeStr="CODETYPE_MATRIX25";
			break;
		case 17:
			codeTypeStr="CODETYPE_PLESSEY";
			break;
		case 18:
			codeTypeStr="CODETYPE_C11";
			break;
		case 19:
			codeTypeStr="CODETYPE_RSS_EXP";
			break;
		case 20:
			codeTypeStr="CODETYPE_RSS_EXP_ST";
			break;
		case 21:
			codeTypeStr="CODETYPE_RSS_LIM";
			break;
		case 22:
			codeTypeStr="CODETYPE_RSS_14";
			break;
		case 23:
			codeTypeStr="CODETYPE_RSS_14_ST";
			break;
		case 24:
			codeTypeStr="CODETYPE_MSI";
			break;
		case 25:
			codeTypeStr="CODETYPE_STD25";
			break;
		case 26:
			codeTypeStr="CODETYPE_IDSTL25";
			break;
		case 27:
			codeTypeStr="CODETYPE_TELEPEN";
			break;
		case 28:
			codeTypeStr="CODETYPE_NEC25";
			break;
		case 29:
			codeTypeStr="CODETYPE_DTLOGC25";
			break;
		case 30:
			codeTypeStr="CODETYPE_COMPOSITE";
			break;
		case 31:
			codeTypeStr="CODETYPE_DOT";
			break;
		case 32:
			codeTypeStr="CODETYPE_PDF417";
			break;
		case 33:
			codeTypeStr="CODETYPE_QR";
			break;
		case 34:
			codeTypeStr="CODETYPE_DATAMATRIX";
			break;
		case 35:
			codeTypeStr="CODETYPE_M_PDF";
			break;
		case 36:
			codeTypeStr="CODETYPE_M_QR";
			break;
		case 37:
			codeTypeStr="CODETYPE_MAXICODE";
			break;
		case 38:
			codeTypeStr="CODETYPE_AZTEC";
			break;
		case 39:
			codeTypeStr="CODETYPE_HX";
			break;
		case 40:
			codeTypeStr="CODETYPE_GM";
			break;
		case 41:
			codeTypeStr="CODETYPE_CODABLOCK_A";
			break;
		case 42:
			codeTypeStr="CODETYPE_CODABLOCK_F";
			break;
		case 43:
			codeTypeStr="CODETYPE_COD16K";
			break;
		case 44:
			codeTypeStr="CODETYPE_COD49";
			break;
		// A new symbology needs both a constant and a case here. Otherwise its code prints as
		// "UNKNOW_CODE".
		case 51:
			codeTypeStr="CODETYPE_KR_POST";
			break;
		case 52:
			codeTypeStr="CODETYPE_AUT_POST";
			break;
		// Catches -1, 0, 45 to 50, anything above 52 and every negative except -2, so the method
		// never returns null.
		default:
			codeTypeStr="UNKNOW_CODE";
			break;
		}
		
		// codeTypeStr is assigned on every branch, including default, which is why it can be
		// declared without an initializer and still returned.
		return codeTypeStr;
	}
}
