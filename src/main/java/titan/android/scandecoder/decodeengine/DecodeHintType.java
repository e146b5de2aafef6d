/*
 * Declares eight named constants with no fields or behavior of their own.
 */
package titan.android.scandecoder.decodeengine;

public enum DecodeHintType {

  OTHER,

  PURE_BARCODE,

  POSSIBLE_FORMATS,

  TRY_HARDER,

  CHARACTER_SET,

  ALLOWED_LENGTHS,

  ASSUME_CODE_39_CHECK_DIGIT,

  NEED_RESULT_POINT_CALLBACK,

}
