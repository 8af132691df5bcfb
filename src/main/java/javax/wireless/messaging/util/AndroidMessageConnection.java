package javax.wireless.messaging.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.lcdui.CwaActivity;
import javax.microedition.midlet.MIDletManager;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

/**
 * Receives its own SMS_SENT result broadcasts and incoming messages from MIDletManager.
 */
public class AndroidMessageConnection extends BroadcastReceiver implements MessageConnection, SMSReceiverListener{

    private static final String LOG_TAG = "AndroidMessageConnection";

    /**
     * send_state starts each send at NOT_SENT; onReceive moves it to SENT_OK or SENT_FAIL, and a
     * failed part keeps it at SENT_FAIL. send_parts counts the part results still to come.
     */
    private static final int NOT_SENT = 0;
    private static final int SENT_OK = 1;
    private static final int SENT_FAIL = 2;
    private PendingIntent sendPending;
    private volatile int send_state = NOT_SENT;
    private volatile int send_parts;
    private MessageListener ml;//用来通知当前接收到短信的监听
    private final LinkedList<SmsMessage> smsMessages = new LinkedList<SmsMessage>();
    private String address;
	
    /**
     * 构造函数
     */
    public AndroidMessageConnection (String name){
    	MIDletManager.getInstance().setSmsReceiveListener(this);//设置短信接收的监听
    	//保存通送地址，作为参考信息
    	this.address = name;
    }
	
    @Override
    public Message newMessage (String type){
        return newMessage (type, null);
    }

    @Override
    public Message newMessage (String type, String address){
        Message message;
        if (type.equals (TEXT_MESSAGE)){
            message = new AndroidTextMessage ();
        } else if (type.equals (BINARY_MESSAGE)){
            message = new AndroidBinaryMessage ();
        } else {
            throw new IllegalArgumentException (type);
        }
        // The connection's address is the default; a non-null address argument replaces it.
        if (this.address != null){
            message.setAddress (this.address);
        }
        if (address != null){
            message.setAddress (address);
        }
        return message;
    }

    @Override
    public int numberOfSegments (Message msg){
        // A text message takes as many parts as sendTextMsg splits it into; a binary one takes 1.
        if (msg instanceof AndroidTextMessage){
            return SmsManager.getDefault().divideMessage(((AndroidTextMessage)msg).getPayloadText()).size();
        }
        return 1;
    }
	
    @Override
    public void setMessageListener (MessageListener l) throws IOException{
        ml = l;
    }

    @Override
    public void close (){}
	
    @Override
    public void send (Message msg) throws IOException, InterruptedIOException{
        Activity ac = CwaActivity.getInstance ();
        Intent itSent = new Intent ("SMS_SENT");//创建intent
        send_state = NOT_SENT;
        sendPending = PendingIntent.getBroadcast(ac, 0, itSent, 0);
        // Registered before sending so the result broadcast is not missed.
        ac.registerReceiver (this, new IntentFilter("SMS_SENT"));

        //去掉地址前缀 sms://
        if(msg != null && msg.getAddress().startsWith("sms://")){
            msg.setAddress(msg.getAddress().substring(6));
        }else{
            Log.e(LOG_TAG, "send invalid sms " + msg.getAddress() + ".");
        }
        if (msg instanceof AndroidTextMessage){
            AndroidTextMessage tmsg = (AndroidTextMessage)msg;
            sendTextMsg (tmsg.getAddress (), tmsg.getPayloadText (),sendPending);
        }else if (msg instanceof AndroidBinaryMessage){
            AndroidBinaryMessage bmsg = (AndroidBinaryMessage)msg;
            String addr = bmsg.getAddress ();
            int index =  addr.indexOf (":");
            short sport = 0;
            String number = addr;
            //地址中含有端口号时，把端口从号码中分离
            if (index != -1){
                sport = Short.parseShort (addr.substring(index + 1));
                number = addr.substring(0, index);
            }
            sendBinaryMsg (number, sport, bmsg.getPayloadData (), sendPending);
        }

        //防止消息发送未接受到而过早返回，等待结果
        synchronized (this){
            // Blocks the caller, polling every 200 ms, until onReceive has the result of every
            // part; an interrupt ends the wait with InterruptedIOException.
            while (send_parts > 0){
                try{
                    Thread.sleep (200);
                } catch (InterruptedException ex){
                    ex.printStackTrace();
                    ac.unregisterReceiver (this);
                    throw new InterruptedIOException();
                }
            }
        }
        ac.unregisterReceiver (this);
        if (send_state == SENT_FAIL){
            // Delivery failure is reported as InterruptedIOException.
            throw new InterruptedIOException();
        }
    }
	
    private void sendTextMsg(String desNumber, String msg, 
                             PendingIntent pendingIntent){
        SmsManager smsm = SmsManager.getDefault();
        // Every part shares one PendingIntent, so send waits for as many results as there are parts.
        List<String> msgs = smsm.divideMessage(msg);
        send_parts = msgs.size();
        for(String sendmsg : msgs){
            smsm.sendTextMessage (desNumber, null, sendmsg, pendingIntent, null);
            Log.d (LOG_TAG, "send " + sendmsg + " to " + desNumber);
        }
    }

    private void sendBinaryMsg(String desNumber, short port, byte[] data,
                               PendingIntent pendingIntent){
        SmsManager smsm = SmsManager.getDefault();
        send_parts = 1;
        smsm.sendDataMessage (desNumber, null, port, data, pendingIntent, null);
        Log.d (LOG_TAG, "send " + data + " to " + desNumber);
    }
	
    @Override
    public Message receive () throws IOException, InterruptedIOException{
        Message msg = null;
        SmsMessage smsMessage;
        // Waits until recv has stored a message, then returns the oldest; each message is returned
        // once.
        synchronized (smsMessages){
            while (smsMessages.isEmpty()){
                try{
                    smsMessages.wait();
                } catch (InterruptedException ex){
                    throw new InterruptedIOException();
                }
            }
            smsMessage = smsMessages.removeFirst();
        }
        if(smsMessage != null){
        	msg = new AndroidTextMessage();
        	msg.setAddress(smsMessage.getDisplayOriginatingAddress());
        	((AndroidTextMessage)msg).setPayloadText(smsMessage.getDisplayMessageBody());
        }
        return msg;
    }
	
    /**
     * 接收到发送结果的消息广播
     */
    @Override  
    public void onReceive (Context context, Intent intent){  

        // Broadcasts with other actions are ignored; any result code other than RESULT_OK counts
        // as failure, and one failed part fails the send.
        if (intent.getAction ().equals ("SMS_SENT")){
            if (getResultCode() == Activity.RESULT_OK){
                if (send_state == NOT_SENT){
                    send_state = SENT_OK;
                }
            } else{
                send_state = SENT_FAIL;
            }
            send_parts--;
        }
    }

    /**
     * 实现SMSReceiverListener接口，收到短信时触发
     * <p>
     * Receive a message. This function will be called when
     * getting a SMS.
     * @param msg - A message.
     */
    public void recv(SmsMessage msg){
    	// Queued first, so a listener that calls receive gets this message; with no listener set,
    	// it is only queued.
    	synchronized (smsMessages){
    		smsMessages.add(msg);
    		smsMessages.notifyAll();
    	}
    	if(ml != null)
    		ml.notifyIncomingMessage(this);//通知CLDC，收到短信
    }
	
}
