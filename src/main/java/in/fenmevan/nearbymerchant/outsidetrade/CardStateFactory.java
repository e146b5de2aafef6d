/*
 * Process-wide gate between a running trade and a cancel-last-request. updateTradeCancelFlag
 * changes the shared flag under a lock and returns the flag now in force, so callers can compare
 * it with what they asked for.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

public class CardStateFactory {

    private volatile boolean tradeCancelFlag = false;
    public static final int FLAG_NORMAL = 0; //正常操作
    public static final int FLAG_TRADING = 1; //存在交易
    public static final int FLAG_CANCEL_LAST_REQUEST = 2; //撤销上一次操作

    public static final int FLAG_GET_CURRENT_STATUS = 3; //获取当前状态

    private int current_flag = FLAG_NORMAL;

    private static CardStateFactory cardStateFactory ;

    private static Object lock = new Object();

    private CardStateFactory(){};

    public static CardStateFactory getInstance(){
        if(cardStateFactory == null){
            cardStateFactory = new CardStateFactory();
        }
        return cardStateFactory;
    }

    /**
     * NORMAL is always accepted, CANCEL is refused while TRADING, and TRADING is refused while
     * CANCEL. For example, flag 1 with request 2 returns 1. Any other value, such as
     * FLAG_GET_CURRENT_STATUS, changes nothing and just reports the flag.
     */
    public  int updateTradeCancelFlag(int current_flag) {
        synchronized (lock) {
            if (current_flag == FLAG_NORMAL) {
                this.current_flag = current_flag;
                //撤销动作,交易中不可撤销
            } else if (current_flag == FLAG_CANCEL_LAST_REQUEST && this.current_flag != FLAG_TRADING) {
                this.current_flag = current_flag;

                //存在交易,撤销中不可交易
            } else if (current_flag == FLAG_TRADING && this.current_flag != FLAG_CANCEL_LAST_REQUEST) {
                this.current_flag = current_flag;
            }
            return this.current_flag;
        }
    }
}
