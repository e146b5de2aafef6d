/*
 * Read-only holder for a user's currency, rate, shop name and a list of trade page configs, each
 * of which nests a Scan and a QRCode block with their busicd, cancel_busicd, title and guide text.
 * None of these classes has setters, so the shown code only reads these values.
 */
package com.cyrabex.qtsdk.data.net.retrofit.entity.user;

import java.util.List;

public class UserEntity {
	private String txcurrcd;
	private String currency_sign;
	/**
	 * rate is a primitive int, so it reads 0 when never filled.
	 */
	private int rate;
	private String shop_name;
	private List<TradeConfig> trade_page_config;


	/**
	 * Returns the same txcurrcd field as getTxcurrcd, so both getters always agree.
	 */
	public String getCurrency() {
		return txcurrcd;
	}

	public String getCurrency_sign() {
		return currency_sign;
	}

	public int getRate() {
		return rate;
	}

	public String getShop_name() {
		return shop_name;
	}

	public List<TradeConfig> getTrade_page_config() {
		return trade_page_config;
	}

	public String getTxcurrcd() {
		return txcurrcd;
	}

	public static class TradeConfig {
		private String pname;
		private String ptype;
		private String icon;
		private Scan scan;
		private QRCode qrcode;

		public String getIcon() {
			return icon;
		}

		public String getPname() {
			return pname;
		}

		public String getPtype() {
			return ptype;
		}

		public QRCode getQrcode() {
			return qrcode;
		}

		public Scan getScan() {
			return scan;
		}

		/**
		 * Unlike Scan, QRCode also carries its own icon, separate from the TradeConfig icon.
		 */
		public static class QRCode {
			private String busicd;
			private String cancel_busicd;
			private String title;
			private String guide_text;
			private String icon;

			public String getBusicd() {
				return busicd;
			}

			public String getCancel_busicd() {
				return cancel_busicd;
			}

			public String getGuide_text() {
				return guide_text;
			}

			public String getIcon() {
				return icon;
			}

			public String getTitle() {
				return title;
			}
		}

		public static class Scan {
			private String busicd;
			private String cancel_busicd;
			private String title;
			private String guide_text;

			public String getBusicd() {
				return busicd;
			}

			public String getCancel_busicd() {
				return cancel_busicd;
			}

			public String getGuide_text() {
				return guide_text;
			}

			public String getTitle() {
				return title;
			}
		}
	}
}
