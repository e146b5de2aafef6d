/*
 * One shared instance keeps two maps keyed by an integer request type: one holds the request beans
 * now in progress, the other holds the result string stored for each type. Callers add a request
 * with inQueue, drop it with outQueue and store its output with setDataResult. isTaskRunning
 * reports whether any request is still held. getInstance creates the instance on its first call.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import java.util.concurrent.ConcurrentHashMap;

public class OutsideTradeRunQueue {

    private static OutsideTradeRunQueue mOutsideTradeRunQueue;

    private ConcurrentHashMap<Integer, OutsideRequestDataBean> runQueue;
    private ConcurrentHashMap<Integer, String> resultQueue;

    private OutsideTradeRunQueue(){
        runQueue = new ConcurrentHashMap<>();
        resultQueue = new ConcurrentHashMap<>();
    }

    public static OutsideTradeRunQueue getInstance(){
        if(mOutsideTradeRunQueue == null ){
            mOutsideTradeRunQueue = new OutsideTradeRunQueue();
        }
        return mOutsideTradeRunQueue;
    }

    public void clearResultQueue(){
        if(resultQueue != null && resultQueue.size() > 0){
            resultQueue.clear();
        }
    }

    public String getResultByType(int type){
        // Gives an empty string instead of null when no result is stored for the type.
        return resultQueue.get(type) != null ? resultQueue.get(type):"";
    }

    /**
     * A second request of the same type replaces the first one.
     */
    public void inQueue(int type, OutsideRequestDataBean dataBean){
        runQueue.put(type, dataBean);
    }

    public boolean isTaskRunning(){

        return runQueue.size() > 0 ? true :false;
    }

    public void outQueue(int type){
        if(runQueue.get(type) != null){
            runQueue.remove(type);
        }
    }

    public void setDataResult(int type,String data){
        resultQueue.put(type,data);
    }
}
