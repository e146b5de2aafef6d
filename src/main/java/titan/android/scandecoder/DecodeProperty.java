/*
 * Defines integer codes for configuring barcode decoding: each KEY_ constant names one property of
 * one symbology, and the VALUE_ constants that follow it list the settings that key takes. Every
 * key packs a symbology group in its high byte and a property number in its low byte, so 0x0601,
 * 0x0602, 0x0603 and 0x0604 are four properties of one group. The class holds only constants and
 * no logic, so a key and a value are used as a pair by the caller.
 */
package titan.android.scandecoder;

/**
 * Key numbers are not declared in numeric order, and several groups share the same small value
 * numbers. A value is therefore only meaningful together with the key it is listed under.
 */
public class DecodeProperty
{
	/**
	 * Shifted left by 8 into the high byte of a key, so (0x01 << 8) + 0x01 gives 0x0101.
	 */
	public static int CLASS_CODE = 0x01;
	/**
	 * 0xFF is the largest number that fits in the same single high byte as CLASS_CODE.
	 */
	public static int CLASS_USER_DEFINE = 0xFF;
	
	/**
	 * Built from CLASS_CODE rather than written as a literal, yet these give the same numbers as
	 * the literal style used below: 0x0101 for ENABLE and 0x0102 for CHECKSUM.
	 */
	public static int KEY_CODABAR_ENABLE = (CLASS_CODE << 8) + 0x01;
	public static int KEY_CODABAR_CHECKSUM = (CLASS_CODE << 8) + 0x02;
	
	/**
	 * The same numbers recur with different meanings: 1 enables the symbology under
	 * KEY_CODABAR_ENABLE, but turns on the checksum under KEY_CODABAR_CHECKSUM.
	 */
	public static int VALUE_CODABAR_DISABLE = 0;
	public static int VALUE_CODABAR_ENABLE = 1;
	public static int VALUE_CODABAR_CHECKSUM_DISABLE = 0;
	public static int VALUE_CODABAR_CHECKSUM_ENABLE = 1;
	/**
	 * STRIP is a third checksum setting alongside plain enable. The same 0/1/2 pattern recurs for
	 * Code 39, IT25, Matrix 2 of 5 and NEC 2 of 5.
	 */
	public static int VALUE_CODABAR_CHECKSUM_ENABLE_STRIP = 2;
	
	/**
	 * The group byte increases with each symbology: 0x02 here and 0x03 for Codablock F. The
	 * property byte 0x01 is the enable switch, as it is for every ENABLE key in this class.
	 */
	public static int KEY_CODABLOCK_A_ENABLE = 0x0201;
	
	public static int VALUE_CODABLOCK_A_DISABLE =0;
	public static int VALUE_CODABLOCK_A_ENABLE =1;
	
	public static int KEY_CODABLOCK_F_ENABLE = 0x0301;
	
	public static int VALUE_CODABLOCK_F_DISABLE =0;
	public static int VALUE_CODABLOCK_F_ENABLE =1;
	
	public static int KEY_HK25_ENABLE = 0x0801;
	
	public static int VALUE_HK25_DISABLE =0;
	public static int VALUE_HK25_ENABLE =1;
	
	public static int KEY_RSS_ENABLE = 0x1001;
	
	public static int VALUE_RSS_DISABLE = 0;	
	/**
	 * Each RSS value is a single distinct bit (1, 2, 4, 8, 0x10). The QR and Aztec combined
	 * settings are built from single-bit values in the same way, for example 3 = 1 | 2.
	 */
	public static int VALUE_RSS_EXPANDED_ENABLE = 1;
	public static int VALUE_RSS_EXPANDED_STACKED_ENABLE = 2;
	public static int VALUE_RSS_LIMITED_ENABLE = 4;
	public static int VALUE_RSS_14_ENABLE = 8;
	public static int VALUE_RSS_14_STACKED_ENABLE = 0x10;
	
	public static int KEY_PHARMA_ENABLE = 0x0E01;
	
	public static int VALUE_PHARMA_DISABLE = 0;
	public static int VALUE_PHARMA_ENABLE = 1;
	
	public static int KEY_POSTAL_ENABLE = 0x0F01;
	
	public static int VALUE_POSTAL_DISABLE = 0;
	public static int VALUE_POSTAL_AUSTRALIA_POST_ENABLE = 1;
	
	public static int KEY_TELEPEN_ENABLE = 0x1301;
	
	public static int VALUE_TELEPEN_DISABLE = 0;
	public static int VALUE_TELEPEN_ENABLE = 1;
	
	public static int KEY_TRIOPTIC_ENABLE = 0x1401;
	
	public static int VALUE_TRIOPTIC_DISABLE = 0;
	public static int VALUE_TRIOPTIC_ENABLE = 1;
	
	public static int KEY_AZTEC_ENABLE = 0x1601;
	
	public static int VALUE_AZTEC_DISABLE =0;
	/**
	 * NORMAL_INVERSE_ENABLE is 3, which equals NORMAL (1) | INVERSE (2). The Data Matrix and QR
	 * values follow the same layout.
	 */
	public static int VALUE_AZTEC_NORMAL_ENABLE =1;
	public static int VALUE_AZTEC_INVERSE_ENABLE =2;
	public static int VALUE_AZTEC_NORMAL_INVERSE_ENABLE =3;
	
	public static int KEY_C11_ENABLE = 0x0401;
	public static int KEY_C11_CHECKSUM = 0x0402;
		
	public static int VALUE_C11_DISABLE = 0;
	public static int VALUE_C11_ENABLE = 1;
	/**
	 * These values are not declared in numeric order: ONE_DIGIT = 1, ONE_DIGIT_STRIP = 2,
	 * TWO_DIGIT = 3, TWO_DIGIT_STRIP = 4. Each STRIP setting is its plain setting plus one.
	 */
	public static int VALUE_C11_CHECKSUM_ONE_DIGIT = 1;
	public static int VALUE_C11_CHECKSUM_TWO_DIGIT = 3;
	public static int VALUE_C11_CHECKSUM_ONE_DIGIT_STRIP = 2;
	public static int VALUE_C11_CHECKSUM_TWO_DIGIT_STRIP = 4;
	
	public static int KEY_C128_ENABLE = 0x0501;
	/**
	 * Code 128 has three properties, numbered 0x01 to 0x03 in the low byte under group 0x05.
	 */
	public static int KEY_C128_SUPPRESS_CB_CONFLICT = 0x0502;
	public static int KEY_C128_SPEC_CHAR = 0x0503;
	
	public static int VALUE_C128_DISABLE =0;
	public static int VALUE_C128_ENABLE =1;
	public static int VALUE_C128_SUPPRESS_CB_CONFLICT_DISABLE =0;
	public static int VALUE_C128_SUPPRESS_CB_CONFLICT_ENABLE =1;
	public static int VALUE_C128_SPEC_CHAR_DISABLE =0;
	public static int VALUE_C128_SPEC_CHAR_ENABLE =1;

	public static int KEY_C93_ENABLE = 0x0701;
	
	public static int VALUE_C93_DISABLE =0;
	public static int VALUE_C93_ENABLE =1;

	public static int KEY_C39_ENABLE = 0x0601;
	public static int KEY_C39_CHECKSUM = 0x0602;
	/**
	 * Code 39 has the most keys of any group here: four properties, 0x0601 to 0x0604. Each one
	 * takes only its own 0/1 (or 0/1/2) values.
	 */
	public static int KEY_C39_FULL_ASCII = 0x0603;
	public static int KEY_C39_SUPPRESS_CB_CONFLICT = 0x0604;
		
	public static int VALUE_C39_DISABLE = 0;
	public static int VALUE_C39_ENABLE = 1;
	public static int VALUE_C39_CHECKSUM_DISABLE = 0;
	public static int VALUE_C39_CHECKSUM_ENABLE = 1;
	public static int VALUE_C39_CHECKSUM_ENABLE_STRIP = 2;
	public static int VALUE_C39_FULL_ASCII_DISABLE = 0;
	public static int VALUE_C39_FULL_ASCII_ENABLE = 1;
	public static int VALUE_C39_SUPPRESS_CB_CONFLICT_DISABLE = 0;
	public static int VALUE_C39_SUPPRESS_CB_CONFLICT_ENABLE = 1;
	
	/**
	 * The UPC/EAN/JAN group 0x15 carries three independent on/off properties. Each is disabled
	 * with 0 and enabled with 1.
	 */
	public static int KEY_UPC_EAN_JAN_ENABLE = 0x1501;
	public static int KEY_UPC_EXPANSION = 0x1502;
	public static int KEY_UPC_EAN_JAN_SUPPLEMENT = 0x1503;
		
	public static int VALUE_UPC_EAN_JAN_DISABLE = 0;
	public static int VALUE_UPC_EAN_JAN_ENABLE = 1;
	public static int VALUE_UPC_EXPANSION_DISABLE = 0;
	public static int VALUE_UPC_EXPANSION_ENABLE = 1;
	public static int VALUE_UPC_EAN_JAN_SUPPLEMENT_DISABLE = 0;
	public static int VALUE_UPC_EAN_JAN_SUPPLEMENT_ENABLE = 1;
	
	//properties for code category --2d
	public static int KEY_COMPOSITE_ENABLE = 0x1701;
	
	public static int VALUE_COMPOSITE_DISABLE =0;
	public static int VALUE_COMPOSITE_ENABLE =1;
	
	public static int KEY_MICRO_PDF417_ENABLE = 0x1B01;
	
	public static int VALUE_MICRO_PDF417_DISABLE =0;
	public static int VALUE_MICRO_PDF417_ENABLE =1;
	
	public static int KEY_QR_ENABLE = 0x1D01;
	
	public static int VALUE_QR_DISABLE =0;
	/**
	 * QR values use the low two bits and Micro QR values the next two bits.
	 * MICRO_QR_NORMAL_INVERSE_ENABLE is therefore 12 = 4 | 8, and a QR combination such as 3 | 12
	 * = 15 would set all four bits.
	 */
	public static int VALUE_QR_NORMAL_ENABLE =1;
	public static int VALUE_QR_INVERSE_ENABLE =2;
	public static int VALUE_QR_NORMAL_INVERSE_ENABLE =3;
	public static int VALUE_MICRO_QR_NORMAL_ENABLE =4;
	public static int VALUE_MICRO_QR_INVERSE_ENABLE =8;
	public static int VALUE_MICRO_QR_NORMAL_INVERSE_ENABLE =12;
	
	public static int KEY_DATA_MATRIX_ENABLE = 0x1801;
	
	public static int VALUE_DATA_MATRIX_DISABLE =0;
	public static int VALUE_DATA_MATRIX_NORMAL_ENABLE =1;
	public static int VALUE_DATA_MATRIX_INVERSE_ENABLE =2;
	public static int VALUE_DATA_MATRIX_NORMAL_INVERSE_ENABLE =3;
	
	public static int KEY_MAXICODE_ENABLE = 0x1A01;
	
	public static int VALUE_MAXICODE_DISABLE =0;
	public static int VALUE_MAXICODE_ENABLE =1;
	
	public static int KEY_PDF417_ENABLE = 0x1C01;
	
	public static int VALUE_PDF417_DISABLE =0;
	public static int VALUE_PDF417_ENABLE =1;
	
	public static int KEY_HANXIN_ENABLE = 0x1901;
	
	public static int VALUE_HANXIN_DISABLE =0;
	public static int VALUE_HANXIN_ENABLE =1;
	
	/**
	 * Declared after the 2D section, but the group byte 0x09 falls between Code 93 (0x07) and
	 * Korea Post (0x0A). Position in the file does not affect any key number.
	 */
	public static int KEY_IT25_ENABLE = 0x0901;
	public static int KEY_IT25_CHECKSUM = 0x0902;
	
	public static int VALUE_IT25_DISABLE = 0;
	public static int VALUE_IT25_ENABLE = 1;
	public static int VALUE_IT25_CHECKSUM_DISABLE = 0;
	public static int VALUE_IT25_CHECKSUM_ENABLE = 1;
	public static int VALUE_IT25_CHECKSUM_ENABLE_STRIP = 2;	
	
	public static int KEY_KOREA_POST_ENABLE = 0x0A01;
	public static int KEY_KOREA_POST_CHECKSUM = 0x0A02;
	public static int KEY_KOREA_POST_REVERSE = 0x0A03;
	
	public static int VALUE_KOREA_POST_DISABLE =0;
	public static int VALUE_KOREA_POST_ENABLE =1;
	/**
	 * Unlike the other checksum keys, 0 here is an enable setting, not a disable one. The only
	 * other choice is 1, the STRIP variant.
	 */
	public static int VALUE_KOREA_POST_CHECKSUM_ENABLE =0;
	public static int VALUE_KOREA_POST_CHECKSUM_ENABLE_STRIP =1;
	public static int VALUE_KOREA_POST_REVERSE_DISABLE =0;
	public static int VALUE_KOREA_POST_REVERSE_ENABLE =1;
	
	public static int KEY_MATRIX25_ENABLE = 0x0B01;
	public static int KEY_MATRIX25_CHECKSUM = 0x0B02;
	
	public static int VALUE_MATRIX25_DISABLE = 0;
	public static int VALUE_MATRIX25_ENABLE = 1;
	public static int VALUE_MATRIX25_CHECKSUM_DISABLE = 0;
	public static int VALUE_MATRIX25_CHECKSUM_ENABLE = 1;
	public static int VALUE_MATRIX25_CHECKSUM_ENABLE_STRIP = 2;

	public static int KEY_MSI_PLESSEY_ENABLE = 0x0C01;
	public static int KEY_MSI_PLESSEY_CHECKSUM = 0x0C02;
		
	public static int VALUE_MSI_PLESSEY_DISABLE = 0;
	public static int VALUE_MSI_PLESSEY_ENABLE = 1;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_DISABLE = 0;
	/**
	 * The MSI Plessey checksum values come in pairs: each odd number selects a check scheme, and
	 * the following even number is the same scheme with STRIP. For example, TWO_MOD10 is 3 and
	 * TWO_MOD10_STRIP is 4.
	 */
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_ONE_MOD10 = 1;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_ONE_MOD10_STRIP = 2;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_TWO_MOD10 = 3;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_TWO_MOD10_STRIP = 4;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_MOD11_MOD10 = 5;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_MOD11_MOD10_STRIP = 6;

	public static int KEY_NEC25_ENABLE = 0x0D01;
	public static int KEY_NEC25_CHECKSUM = 0x0D02;
		
	public static int VALUE_NEC25_DISABLE = 0;
	public static int VALUE_NEC25_ENABLE = 1;
	public static int VALUE_NEC25_CHECKSUM_DISABLE = 0;
	public static int VALUE_NEC25_CHECKSUM_ENABLE = 1;
	public static int VALUE_NEC25_CHECKSUM_ENABLE_STRIP = 2;

	/**
	 * The two Straight 2 of 5 variants are separate groups (0x11 and 0x12), each with its own
	 * enable key. Turning on one leaves the other's key untouched.
	 */
	public static int KEY_STRAIGHT25_2SS_ENABLE = 0x1101;
	
	public static int VALUE_STRAIGHT25_2SS_DISABLE = 0;
	public static int VALUE_STRAIGHT25_2SS_ENABLE = 1;
	
	public static int KEY_STRAIGHT25_3SS_ENABLE = 0x1201;
	
	public static int VALUE_STRAIGHT25_3SS_DISABLE = 0;
	public static int VALUE_STRAIGHT25_3SS_ENABLE = 1;
}
