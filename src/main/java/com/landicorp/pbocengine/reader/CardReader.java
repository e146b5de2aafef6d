/*
 * Front for three card readers (magnetic swipe, inserted IC and contactless RF), each a singleton
 * wrapper, that lets a caller wait for whichever card arrives first. The card kinds are chosen by
 * a bit mask: 1 is mag, 2 is insert and 4 is RF. searchCard starts each selected reader, and the
 * first result or failure from any reader stops the other two before the caller's listener is
 * told. The OnSearchListenerEx variant also powers up an inserted card or activates a contactless
 * one, and checkCard wraps it in a main-thread timeout. One timer runnable field is shared, so any
 * pending timer is cancelled before a new one is armed.
 */
package com.landicorp.pbocengine.reader;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.pbocengine.data.MagCardData;

public class CardReader {
    /**
     * Bit flags combined with OR; the derived constants below name each pair and the full set,
     * e.g. CARD_MAG_RF is 1|4 = 5.
     */
    public static final int CARD_NONE = 0;
    public static final int CARD_MAG = 1;
    public static final int CARD_INSERT = 1 << 1;
    public static final int CARD_MAG_INSERT = CARD_MAG | CARD_INSERT;
    public static final int CARD_RF = 1 << 2;
    public static final int CARD_MAG_RF = CARD_MAG | CARD_RF;
    public static final int CARD_INSERT_RF = CARD_INSERT | CARD_RF;
    public static final int CARD_ALL = CARD_MAG | CARD_INSERT | CARD_RF;

    /**
     * Eagerly built singleton; its constructor binds a Handler to the main looper, so timeouts run
     * on the main thread whichever thread calls checkCard.
     */
    private static final CardReader sInstance = new CardReader();
    public static CardReader me() {
        return sInstance;
    }

    private IMagCardReader magCardReader;
    private IICCardReader icCardReader;
    private IRFCardReader rfCardReader;

    /**
     * Default timeout in seconds, used when checkCard is given zero or a negative value.
     */
    private static final int CHECK_TIEMOUT = 30;
    private Handler uiHandler;
    /**
     * The pending timeout task, or null when no timer is armed; stopTimer needs it to cancel the
     * post.
     */
    private Runnable rTimeout;

    private void startTimer(int timeout, final OnCheckCardListener listener) {
        // Cancels any earlier timer so that at most one onTimeout can be pending.
        stopTimer();
        rTimeout = new Runnable() {
            @Override
            public void run() {
                // The timeout only notifies the listener; stopping the readers is left to the
                // caller, for example through stopCheckCard.
                listener.onTimeout();
            }
        };
        if (timeout <= 0) {
            timeout = CHECK_TIEMOUT;
        }
        // Delay is in milliseconds, so a timeout of 0 becomes 30 seconds, which is 30000 ms.
        uiHandler.postDelayed(rTimeout, timeout * 1000);
    }

    private void stopTimer() {
        if (rTimeout != null) {
            uiHandler.removeCallbacks(rTimeout);
            rTimeout = null;
        }
    }

    private CardReader() {
        magCardReader = IMagCardReader.me();
        icCardReader = IICCardReader.me();
        rfCardReader = IRFCardReader.me();
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Activates a contactless card of the given type directly and passes both outcomes through
     * unchanged.
     */
    public void activateCard(String type, final OnActivateListener listener) {
        rfCardReader.activate(type, new IRFCardReader.OnActivateListener() {
            @Override
            public void onCardActivate(RFDriver driver) {
                listener.onCardActivate(driver);
            }

            @Override
            public void onFail(int retCode, String reason) {
                listener.onFail(retCode, reason);
            }
        });
    }

    /**
     * Arms the timeout first and then searches. Each wrapper callback cancels the timer before
     * forwarding, so once any card result or failure arrives, onTimeout no longer fires. Passing
     * an anonymous OnSearchListenerEx selects the overload that powers up IC cards and activates
     * RF cards.
     */
    public void checkCard(int cardType, int timeout, final OnCheckCardListener listener) {
        startTimer(timeout, listener);
        searchCard(cardType, new OnSearchListenerEx() {
            @Override
            public void onCardPowerUp(int retCode, byte[] atrData) {
                stopTimer();
                listener.onCardPowerUp(retCode, atrData);
            }

            @Override
            public void onCardActivate(RFDriver driver) {
                stopTimer();
                listener.onCardActivate(driver);
            }

            @Override
            public void onCardSwiped(MagCardData cardData) {
                stopTimer();
                listener.onCardSwiped(cardData);
            }

            @Override
            public void onICCardFail(int retCode, String reason) {
                stopTimer();
                listener.onICCardFail(retCode, reason);
            }

            @Override
            public void onRFCardFail(int retCode, String reason) {
                stopTimer();
                listener.onRFCardFail(retCode, reason);
            }

            @Override
            public void onMagCardFail(int retCode, String reason) {
                stopTimer();
                listener.onMagCardFail(retCode, reason);
            }
        });
    }

    /**
     * Halts the card whose driver IRFCardReader.activate last stored; does nothing if there is
     * none.
     */
    public void haltCard() {
        rfCardReader.halt();
    }

    public void powerDownCard() {
        icCardReader.powerDown();
    }

    public void powerUpCard(final OnPowerUpListener listener) {
        icCardReader.powerUp(new IICCardReader.OnPowerUpListener() {
            @Override
            public void onCardPowerUp(int retCode, byte[] atr) {
                listener.onCardPowerUp(retCode, atr);
            }

            @Override
            public void onFail(int retCode, String reason) {
                listener.onFail(retCode, reason);
            }
        });
    }

    public interface OnActivateListener {
        void onCardActivate(RFDriver driver);
        void onFail(int retCode, String reason);
    }

    /**
     * Reports detection only: onCardInsert and onCardPass fire before any power-up or activation.
     */
    public interface OnSearchListener {
        void onCardInsert();
        void onCardPass(String cardType);
        void onCardSwiped(MagCardData cardData);

        void onInsertFail(int retCode, String reason);
        void onPassFail(int retCode, String reason);
        void onSwipeFail(int retCode, String reason);
    }

    /**
     * Reports cards that are ready for use: an inserted card after power-up with its ATR, and a
     * contactless card after activation with its driver.
     */
    public interface OnSearchListenerEx {
        void onCardPowerUp(int retCode, byte[] atr);
        void onCardActivate(RFDriver driver);
        void onCardSwiped(MagCardData cardData);

        void onICCardFail(int retCode, String reason);
        void onRFCardFail(int retCode, String reason);
        void onMagCardFail(int retCode, String reason);
    }

    public interface OnPowerUpListener {
        void onCardPowerUp(int retCode, byte[] atr);
        void onFail(int retCode, String reason);
    }

    /**
     * Listener for checkCard; onTimeout fires if no result arrives within the timeout.
     */
    public interface OnCheckCardListener extends OnSearchListenerEx {
        void onTimeout();
    }

    /**
     * Starts each reader whose bit is set in cardOption; a mask with none of the three bits starts
     * nothing, so no callback ever comes. Whichever reader reports first, with success or failure,
     * stops the other two through stopSearch(int).
     */
    public void searchCard(int cardOption, final OnSearchListener listener) {
        boolean isOpenMag = false;
        boolean isOpenIC = false;
        boolean isOpenRF = false;

        if ((cardOption & CARD_MAG) != 0) {
            isOpenMag = true;
        }
        if ((cardOption & CARD_INSERT) != 0) {
            isOpenIC = true;
        }
        if ((cardOption & CARD_RF) != 0) {
            isOpenRF = true;
        }

        if (isOpenMag) {
            magCardReader.searchCard(new IMagCardReader.OnSwipeListener() {
                @Override
                public void onCardSwiped(MagCardData cardData) {
                    // A swipe stops the IC and RF searches, since CARD_INSERT_RF is 2|4 = 6.
                    stopSearch(CARD_INSERT_RF);
                    listener.onCardSwiped(cardData);
                }

                @Override
                public void onFail(int retCode, String reason) {
                    stopSearch(CARD_INSERT_RF);
                    listener.onSwipeFail(retCode, reason);
                }
            });
        }
        if (isOpenIC) {
            icCardReader.searchCard(new IICCardReader.OnInsertListener() {
                @Override
                public void onCardInsert() {
                    stopSearch(CARD_MAG_RF);
                    listener.onCardInsert();
                }

                @Override
                public void onFail(int retCode, String reason) {
                    stopSearch(CARD_MAG_RF);
                    listener.onInsertFail(retCode, reason);
                }
            });
        }
        if (isOpenRF) {
            rfCardReader.searchCard(new IRFCardReader.OnPassListener() {
                @Override
                public void onCardPass(String cardType) {
                    stopSearch(CARD_MAG_INSERT);
                    listener.onCardPass(cardType);
                }

                @Override
                public void onFail(int retCode, String reason) {
                    stopSearch(CARD_MAG_INSERT);
                    listener.onPassFail(retCode, reason);
                }
            });
        }
    }

    /**
     * Cancels the timeout and stops all three readers.
     */
    public void stopCheckCard() {
        stopTimer();
        stopSearch();
    }

    /**
     * Same mask handling and cross-stopping as the other searchCard, but a detected card is
     * brought up before the listener hears of it, so the caller receives an ATR or an RFDriver
     * rather than a bare detection.
     */
    public void searchCard(int cardOption, final OnSearchListenerEx listener) {
        boolean isOpenMag = false;
        boolean isOpenIC = false;
        boolean isOpenRF = false;

        if ((cardOption & CARD_MAG) != 0) {
            isOpenMag = true;
        }
        if ((cardOption & CARD_INSERT) != 0) {
            isOpenIC = true;
        }
        if ((cardOption & CARD_RF) != 0) {
            isOpenRF = true;
        }

        if (isOpenMag) {
            magCardReader.searchCard(new IMagCardReader.OnSwipeListener() {
                @Override
                public void onCardSwiped(MagCardData cardData) {
                    stopSearch(CARD_INSERT_RF);
                    listener.onCardSwiped(cardData);
                }

                @Override
                public void onFail(int retCode, String reason) {
                    stopSearch(CARD_INSERT_RF);
                    listener.onMagCardFail(retCode, reason);
                }
            });
        }
        if (isOpenIC) {
            icCardReader.searchCard(new IICCardReader.OnInsertListener() {
                @Override
                public void onCardInsert() {
                    // Power-up failures arrive through onICCardFail, the same as search failures,
                    // so callers can tell them apart only by retCode.
                    stopSearch(CARD_MAG_RF);
                    icCardReader.powerUp(new IICCardReader.OnPowerUpListener() {
                        @Override
                        public void onCardPowerUp(int retCode, byte[] atr) {
                            listener.onCardPowerUp(retCode, atr);
                        }

                        @Override
                        public void onFail(int retCode, String reason) {
                            listener.onICCardFail(retCode, reason);
                        }
                    });
                }

                @Override
                public void onFail(int retCode, String reason) {
                    stopSearch(CARD_MAG_RF);
                    listener.onICCardFail(retCode, reason);
                }
            });
        }
        if (isOpenRF) {
            rfCardReader.searchCard(new IRFCardReader.OnPassListener() {
                @Override
                public void onCardPass(String cardType) {
                    stopSearch(CARD_MAG_INSERT);
                    // The type string from the pass callback ("TYPEB" or "PRO") selects the
                    // driver; activation failures arrive through onRFCardFail, the same as search
                    // failures.
                    rfCardReader.activate(cardType, new IRFCardReader.OnActivateListener() {
                        @Override
                        public void onCardActivate(RFDriver driver) {
                            listener.onCardActivate(driver);
                        }

                        @Override
                        public void onFail(int retCode, String reason) {
                            listener.onRFCardFail(retCode, reason);
                        }
                    });
                }

                @Override
                public void onFail(int retCode, String reason) {
                    stopSearch(CARD_MAG_INSERT);
                    listener.onRFCardFail(retCode, reason);
                }
            });
        }
    }

    /**
     * Stops all three readers regardless of which were started; each wrapper swallows a
     * RequestException from its device.
     */
    public void stopSearch() {
        magCardReader.stopSearch();
        icCardReader.stopSearch();
        rfCardReader.stopSearch();
    }

    /**
     * Stops only the readers whose bits are set; the search callbacks use it to end the searches
     * that lost the race.
     */
    public void stopSearch(int cardOption) {
        boolean isOpenMag = false;
        boolean isOpenIC = false;
        boolean isOpenRF = false;

        if ((cardOption & CARD_MAG) != 0) {
            isOpenMag = true;
        }
        if ((cardOption & CARD_INSERT) != 0) {
            isOpenIC = true;
        }
        if ((cardOption & CARD_RF) != 0) {
            isOpenRF = true;
        }
        if (isOpenMag) {
            magCardReader.stopSearch();
        }
        if (isOpenIC) {
            icCardReader.stopSearch();
        }
        if (isOpenRF) {
           rfCardReader.stopSearch();
        }
    }

    /**
     * Reverse of the bit tests above, e.g. (true, false, true) gives 1|4 = 5, the same as
     * CARD_MAG_RF; all false gives CARD_NONE.
     */
    public static int makeCardOption(boolean isOpenMag, boolean isOpenIC, boolean isOpenRF) {
        int option = CARD_NONE;
        if (isOpenMag) {
            option |= CARD_MAG;
        }
        if (isOpenIC) {
            option |= CARD_INSERT;
        }
        if (isOpenRF) {
            option |= CARD_RF;
        }
        return option;
    }
}
