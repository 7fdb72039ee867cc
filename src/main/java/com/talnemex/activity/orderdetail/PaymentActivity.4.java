/*
 * Receives a photo-picker result and sends the chosen image paths into one of seven parallel
 * slots, picked by guranItem from 18 to 24; each slot is a path list, a file list and an adapter.
 * For the chosen slot, the adapter first gets the full selection. Then, for every selected path
 * that exists on disk, the image bytes from ImgUtils are written into the head cache directory
 * under the original file name. That cache file becomes the only entry in the slot's file list,
 * and uploadFileRequest is called.
 */
package com.talnemex.activity.orderdetail;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import com.talnemex.adapter.GoodsSalePicAdapter;
import com.talnemex.adapter.GoodsSalePicAdapter1;
import com.talnemex.adapter.GoodsSalePicAdapter2;
import com.talnemex.adapter.GoodsSalePicAdapter3;
import com.talnemex.adapter.GoodsSalePicAdapter4;
import com.talnemex.adapter.GoodsSalePicAdapter5;
import com.talnemex.adapter.GoodsSalePicAdapter6;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.ImgUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Path lists as returned by the picker; a new result replaces the whole list rather than
     * adding to it, so each holds only the most recent selection for its slot.
     */
    private ArrayList<String> mFileStringList = new ArrayList<>();
    private ArrayList<String> mFileStringList1 = new ArrayList<>();
    private ArrayList<String> mFileStringList2 = new ArrayList<>();
    private ArrayList<String> mFileStringList3 = new ArrayList<>();
    private ArrayList<String> mFileStringList4 = new ArrayList<>();
    private ArrayList<String> mFileStringList5 = new ArrayList<>();
    private ArrayList<String> mFileStringList6 = new ArrayList<>();

    /**
     * Cache-file lists, one per slot, matching the path lists by suffix; each is cleared before
     * every image, so it holds at most one File whenever uploadFileRequest is called from this
     * method.
     */
    public List<File> fileList = new ArrayList<>();
    public List<File> fileList1 = new ArrayList<>();
    public List<File> fileList2 = new ArrayList<>();
    public List<File> fileList3 = new ArrayList<>();
    public List<File> fileList4 = new ArrayList<>();
    public List<File> fileList5 = new ArrayList<>();
    public List<File> fileList6 = new ArrayList<>();

    /**
     * Adapters for the seven slots; the one for the chosen slot must be non-null when its result
     * arrives, since upData is called on it without a check.
     */
    public GoodsSalePicAdapter goodsSalePicAdapter;
    public GoodsSalePicAdapter1 goodsSalePicAdapter1;
    public GoodsSalePicAdapter2 goodsSalePicAdapter2;
    public GoodsSalePicAdapter3 goodsSalePicAdapter3;
    public GoodsSalePicAdapter4 goodsSalePicAdapter4;
    public GoodsSalePicAdapter5 goodsSalePicAdapter5;
    public GoodsSalePicAdapter6 goodsSalePicAdapter6;

    /**
     * Its value when the result arrives picks the slot: 18 to 24 map to suffixes none, 1 to 6; any
     * other value leaves every list and adapter untouched.
     */
    private int guranItem;


    /**
     * Handles only request code 233 with RESULT_OK; in all cases the result is then passed on to
     * the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions must hold; a cancelled pick or another request code skips straight to
        // the superclass call.
        if (resultCode == RESULT_OK && requestCode == 233) {
            // A null Intent is skipped, so an OK result without data changes nothing.
            if (data != null) {
                //所选图片写入缓存目录后逐张上传
                if (guranItem == 18) {
                    // The picker's list replaces the previous selection for this slot, which drops
                    // any paths picked earlier.
                    mFileStringList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // The adapter is given the full list before any file is checked or written, so
                    // it also shows paths that fail the exists check below.
                    goodsSalePicAdapter.upData(mFileStringList);
                    //添加图片
                    for (int i = 0; i < mFileStringList.size(); i++) {
                        // Built from the picker path only to test existence and to take its name
                        // for the cache copy.
                        File mFileFaceFront = new File(mFileStringList.get(i));
                        // Paths missing on disk are skipped entirely: no cache write and no upload
                        // call for them.
                        if (mFileFaceFront.exists()) {
                            // The bytes come from the original path, not from the cache copy that
                            // is written next.
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            // Starts as null so the finally block can tell whether the stream was
                            // ever opened.
                            FileOutputStream fos = null;
                            try {
                                // Clearing here, inside the loop, means that with three existing
                                // images the list holds one file each time, never all three.
                                fileList.clear();
                                // For a picked path ending in /photo.jpg the target is the head
                                // cache directory followed by /photo.jpg; two picks with the same
                                // file name map to the same cache path.
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                // The File is recorded before the stream is opened, so the entry
                                // is present even when opening or writing throws.
                                fileList.add(new File(mFileName));
                                // FileOutputStream creates the file or truncates an existing one;
                                // it throws FileNotFoundException if the cache directory does not
                                // exist or cannot be written.
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Closing happens in finally so the stream is released whether or
                                // not the write succeeded.
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Called once per existing image, right after its cache copy is
                            // written, so a selection of n existing images triggers n calls.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 19) {
                    // Slot for guranItem 19: the same steps as above, using mFileStringList1,
                    // goodsSalePicAdapter1 and fileList1.
                    mFileStringList1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter1.upData(mFileStringList1);
                    //添加图片
                    for (int i = 0; i < mFileStringList1.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList1.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // Cleared on each pass, so fileList1 holds only the current
                                // image's cache file when the upload call runs.
                                fileList1.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList1.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // One call per image whose path existed, whether or not its write
                            // above succeeded.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 20) {
                    // Slot for guranItem 20: uses mFileStringList2, goodsSalePicAdapter2 and
                    // fileList2, with the same order of refresh, write and upload.
                    mFileStringList2 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter2.upData(mFileStringList2);
                    //添加图片
                    for (int i = 0; i < mFileStringList2.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList2.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // As in the other slots, clearing before the add keeps fileList2
                                // at a single entry.
                                fileList2.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList2.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Upload call for this slot's current image, made after the stream is
                            // closed in the finally block.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 21) {
                    // Slot for guranItem 21: uses mFileStringList3, goodsSalePicAdapter3 and
                    // fileList3.
                    mFileStringList3 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter3.upData(mFileStringList3);
                    //添加图片
                    for (int i = 0; i < mFileStringList3.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList3.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                fileList3.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList3.add(new File(mFileName));
                                // Every slot writes into the same head cache directory, so
                                // same-named images from different slots end up at one path.
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Upload call for slot 21's current image, made after its cache file
                            // is closed.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 22) {
                    // Slot for guranItem 22: uses mFileStringList4, goodsSalePicAdapter4 and
                    // fileList4.
                    mFileStringList4 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter4.upData(mFileStringList4);
                    //添加图片
                    for (int i = 0; i < mFileStringList4.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList4.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // Cleared per image, so fileList4 never builds up more than one
                                // file across the loop.
                                fileList4.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList4.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Upload call for slot 22's current image.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 23) {
                    // Slot for guranItem 23: uses mFileStringList5, goodsSalePicAdapter5 and
                    // fileList5.
                    mFileStringList5 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter5.upData(mFileStringList5);
                    //添加图片
                    for (int i = 0; i < mFileStringList5.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList5.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // Cleared per image, so fileList5 holds just this pass's cache
                                // file.
                                fileList5.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList5.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Upload call for slot 23's current image.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 24) {
                    // Slot for guranItem 24: uses mFileStringList6, goodsSalePicAdapter6 and
                    // fileList6, the last of the seven.
                    mFileStringList6 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter6.upData(mFileStringList6);
                    //添加图片
                    for (int i = 0; i < mFileStringList6.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList6.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // Cleared per image, so fileList6 holds just this pass's cache
                                // file.
                                fileList6.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList6.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Upload call for slot 24's current image.
                            uploadFileRequest();
                        }
                    }
                }
            }
        }
        // Runs after the handling above for every result, handled or not, so the superclass's own
        // result processing is never skipped.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
