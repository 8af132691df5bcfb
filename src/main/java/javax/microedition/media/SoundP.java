package javax.microedition.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.android.Util.AndroidUtil;

import java.util.HashMap;

import javax.microedition.lcdui.CwaActivity;

/**
 * Maps caller-chosen indices to SoundPool sound ids and scales a 0 to 100 volume for playback.
 */
public class SoundP {

    private SoundPool sp;// 声明一个SoundPool
    private HashMap<Integer, Integer> spMap;// 创建一个HashMap对象
    private AudioManager audioManager;// 声明AudioManager对象
    private float percent;//将手机设置的百分比，转换成相对应的android设置比例
    private int maxVolume;//Android手机设置系统音量的最大值。

    /**
     * 构造函数
     * 
     * @param maxStreams
     *            指定播放器最多能同时播放的音频数量。
     */
    public SoundP(int maxStreams) {
        initVolume();
        // Sounds play on the music stream with a source quality of 0.
        sp = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        spMap = new HashMap<Integer, Integer>();// 初始化HashMap对象
    }

    private void initVolume() {
        audioManager = (AudioManager) CwaActivity.getContextInstance().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的最大音量值
        // Float division: a maxVolume of 15 gives a percent of 6.67.
        percent = 100f/maxVolume;
    }

    /**
     * 运用SoundPool.load(...);来载入assets中的音频文件，
     * 
     * @param fileName：音频文件名，开头的'/'会被去掉
     * @param ResID_index：保存音频ID时使用的序号
     */
    public void initSoundPools(String fileName, int ResID_index) {
        // 0 is an id SoundPool never gives; it stays if loading fails, so a later playSoundPools
        // with that index plays nothing.
        spMap.put(ResID_index, 0);
        try {
            // Asset paths have no leading slash, so "/a.wav" is opened as "a.wav".
            AssetFileDescriptor afd;
            if (fileName.indexOf('/') == 0) {
                afd = AndroidUtil.am.openFd(fileName.substring(1, fileName.length()));
            } else {
            	afd = AndroidUtil.am.openFd(fileName);
            }
            // SoundPool keeps its own copy of the descriptor, so ours is closed once loaded.
            spMap.put(ResID_index, sp.load(afd, 1));
            afd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SoundPool.play(...);来控制部分参数来达到控制播放状态。
     * 
     * @param sound_index
     *            ：载入时使用的序号
     * @param volume
     *            ：音量（0到100）
     */
    public void playSoundPools(int sound_index, int volume) {
        // 第一个参数：把资源文件装换成音频ID（int），如：sp.load(this, R.raw.aa, 1); 资源文件ID对应音频ID
        // 第二个参数：播放左声道的音量值。（参数范围：0.0到1.0f）
        // 第三个参数：播放右声道的音量值。（参数范围：0.0到1.0f）
        // 第四个参数：设置音频优先级，数字越大，优先级越高。（值：0,1,2,3......）
        // 第五个参数：设置音频是否循环播放，0不循环，-1循环播放，其他数字为播放次数。
        // 第六个参数：指定播放速度值，可以用来设置播放速度，范围值是0.5f到2.0f,1.0f播放速度不变。

        sp.play(spMap.get(sound_index).intValue(), 
        		setSoundPoolLevel(volume), setSoundPoolLevel(volume), 1, 0, 1f);
    }
    
    /**
     * 用于设置音量（这个音量是用于本播放器）
     * 
     * @param phoneVolume 音量，限制在0到100之间
     * @return 换算后的音量
     */
    private float setSoundPoolLevel(int phoneVolume) {
        if (phoneVolume < 0)
            phoneVolume = 0;
        else if (phoneVolume > 100)
            phoneVolume = 100;
        // phoneVolume / percent is the device volume, 0 to maxVolume; divided by maxVolume it is
        // SoundPool's 0.0 to 1.0, so an input of 50 gives 0.5.
        return phoneVolume / percent / maxVolume;
    }
}
