/*
 * Handles a photo picker result for one of seven picture slots, chosen by guranItem from 18 to 24.
 * For that slot it shows the picked paths in the slot's adapter, then rewrites each picture that
 * exists on disk into the head cache directory and calls uploadFileRequest once for each picture
 * written. Each slot owns one adapter, one path list and one File list, matched by suffix: 18 uses
 * the unsuffixed fields, 19 the fields ending in 1, and so on up to 24 with the fields ending in
 * 6. When a write fails, a toast is shown and that photo's upload is skipped. After the slot
 * branches, the result is passed to the superclass.
 */
package com.talnemex.activity.menu;

import android.content.Intent;
import com.talnemex.adapter.ProductsSoldPicAdapter;
import com.talnemex.adapter.ProductsSoldPicAdapter1;
import com.talnemex.adapter.ProductsSoldPicAdapter2;
import com.talnemex.adapter.ProductsSoldPicAdapter3;
import com.talnemex.adapter.ProductsSoldPicAdapter4;
import com.talnemex.adapter.ProductsSoldPicAdapter5;
import com.talnemex.adapter.ProductsSoldPicAdapter6;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.ImgUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the photo picker result for the sold-goods screen: it copies each chosen
 * photo into the cache directory and then starts an upload.
 */
public class GoodsSaled1Activity extends BaseActivity {
    /**
     * Chooses which slot receives the picker result: 18 maps to the unsuffixed fields and 24 to
     * the fields ending in 6. Any value outside 18 to 24 leaves every slot untouched, and the
     * result only reaches super.
     */
    private int guranItem;
    /**
     * One adapter per slot. Each gets the raw picked paths through upData before any copying
     * happens.
     */
    public ProductsSoldPicAdapter productsSoldPicAdapter;
    public ProductsSoldPicAdapter1 productsSoldPicAdapter1;
    public ProductsSoldPicAdapter2 productsSoldPicAdapter2;
    public ProductsSoldPicAdapter3 productsSoldPicAdapter3;
    public ProductsSoldPicAdapter4 productsSoldPicAdapter4;
    public ProductsSoldPicAdapter5 productsSoldPicAdapter5;
    public ProductsSoldPicAdapter6 productsSoldPicAdapter6;
    /**
     * Per-slot path lists. Each result replaces the list with the picker's list rather than
     * appending to it, so a second pick for the same slot drops the paths from the first pick.
     */
    private ArrayList<String> mFileStringList = new ArrayList<>();
    private ArrayList<String> mFileStringList1 = new ArrayList<>();
    private ArrayList<String> mFileStringList2 = new ArrayList<>();
    private ArrayList<String> mFileStringList3 = new ArrayList<>();
    private ArrayList<String> mFileStringList4 = new ArrayList<>();
    private ArrayList<String> mFileStringList5 = new ArrayList<>();
    private ArrayList<String> mFileStringList6 = new ArrayList<>();
    /**
     * Per-slot lists of cache-side files, public so that code outside this method can read them.
     * Each is cleared before every add, so during an upload call it holds just the file for the
     * current photo.
     */
    public List<File> fileList = new ArrayList<>();
    public List<File> fileList1 = new ArrayList<>();
    public List<File> fileList2 = new ArrayList<>();
    public List<File> fileList3 = new ArrayList<>();
    public List<File> fileList4 = new ArrayList<>();
    public List<File> fileList5 = new ArrayList<>();
    public List<File> fileList6 = new ArrayList<>();


    /**
     * 传递进来得图片路径，转成文件后保存在   ConstantsUtils.getHeadCacheDir() 的目录下，然后上传
     */
    @Override
    protected   void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The whole body is wrapped so that any Throwable, checked or not, is handed to rethrow$
        // instead of being caught silently.
        try {


            // All three checks must pass before any slot is touched. A cancelled pick, another
            // request code, or a null Intent goes straight to super with no adapter update and no
            // upload. The null check also keeps getStringArrayListExtra from being called on a
            // null Intent.
            if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
                /**通用照片显示*/
                if (guranItem == 18) {
                    // The picked paths are read from the "SELECTED_PHOTOS" extra.
                    mFileStringList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // The adapter is refreshed with every picked path before the copy loop runs,
                    // so a picture still appears in the slot even if its cache copy or upload
                    // later fails.
                    productsSoldPicAdapter.upData(mFileStringList);
                    for (int i = 0; i < mFileStringList.size(); i++) {
                        File sourceFile = new File(mFileStringList.get(i));
                        // A path that no longer exists is skipped without any message, copy or
                        // upload. Of three picks where one file is gone, only two uploads run.
                        if (sourceFile.exists()) {
                            // The written bytes come from ImgUtils.bitmapToByteArr given the
                            // source path, not from a byte-for-byte copy of the source file.
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                // The entry is added before the stream opens. After a failed
                                // write, the list therefore still names that target, even though
                                // no upload runs for it.
                                fileList.clear();
                                // The target keeps only the source file's name. For example,
                                // /a/x.jpg and /b/x.jpg both map to the cache directory's x.jpg,
                                // so the second write replaces the first.
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList.add(new File(targetFilePath));
                                // FileOutputStream opened this way truncates an existing target,
                                // so a picture of the same name already in the cache is
                                // overwritten.
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                // The bytes are flushed inside the try, so a flush failure takes
                                // the IOException path and the upload is skipped.
                                os.flush();
                            } catch (FileNotFoundException e) {
                                // Tried before the IOException handler. It covers a target that
                                // cannot be opened, for example when the cache directory does not
                                // exist.
                                e.printStackTrace();
                                showCacheWriteError();
                                // The finally block still runs and closes the stream before the
                                // loop moves on to the next photo, skipping uploadFileRequest for
                                // this one.
                                continue;
                            } catch (IOException e) {
                                // Covers write or flush failures after the stream was opened. It
                                // takes the same path: the error is logged, a toast is shown, and
                                // the upload is skipped.
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    // os stays null when the FileOutputStream constructor threw,
                                    // so there is nothing to close.
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    // A failure while closing is only logged. The write has
                                    // already completed and flushed, so the upload below still
                                    // runs.
                                    e.printStackTrace();
                                }
                            }
                            // One upload runs per existing photo. With three photos picked, three
                            // uploads run, each with a single-file list. It is skipped when the
                            // write above failed.
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 19) {
                    // Slot 19 runs the same steps as slot 18, using the fields ending in 1. All
                    // seven branches are copies, so any change to one must be repeated in the
                    // other six.
                    mFileStringList1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter1.upData(mFileStringList1);
                    for (int i = 0; i < mFileStringList1.size(); i++) {
                        File sourceFile = new File(mFileStringList1.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList1.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList1.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 20) {
                    // Slot 20 uses the fields ending in 2, with the same copy, toast and upload
                    // steps as slot 18.
                    mFileStringList2 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter2.upData(mFileStringList2);
                    for (int i = 0; i < mFileStringList2.size(); i++) {
                        File sourceFile = new File(mFileStringList2.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList2.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList2.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 21) {
                    // Slot 21 uses the fields ending in 3.
                    mFileStringList3 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter3.upData(mFileStringList3);
                    for (int i = 0; i < mFileStringList3.size(); i++) {
                        File sourceFile = new File(mFileStringList3.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList3.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList3.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 22) {
                    // Slot 22 uses the fields ending in 4.
                    mFileStringList4 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter4.upData(mFileStringList4);
                    for (int i = 0; i < mFileStringList4.size(); i++) {
                        File sourceFile = new File(mFileStringList4.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList4.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList4.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 23) {
                    // Slot 23 uses the fields ending in 5.
                    mFileStringList5 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter5.upData(mFileStringList5);
                    for (int i = 0; i < mFileStringList5.size(); i++) {
                        File sourceFile = new File(mFileStringList5.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList5.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList5.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 24) {
                    // Slot 24 uses the fields ending in 6. It is the last value that guranItem
                    // maps to a slot.
                    mFileStringList6 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter6.upData(mFileStringList6);
                    for (int i = 0; i < mFileStringList6.size(); i++) {
                        File sourceFile = new File(mFileStringList6.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList6.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList6.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                }
            }
            // Every result reaches the superclass, handled or not, as long as nothing above threw.
            // This call comes after all copies and uploads have been started.
            super.onActivityResult(requestCode, resultCode, data);
        }catch (Throwable $ex) {
            // Anything thrown above, including by the superclass call, is passed to rethrow$, and
            // whatever that returns is thrown.
            throw rethrow$($ex);
        }
    }

    /**
     * Shared by both catch paths in all seven slots. With two failed photos in one pick, the toast
     * is requested twice.
     */
    private void showCacheWriteError() {
        // The message is fixed Chinese text saying that saving the image failed.
        showToast("图片保存失败");
    }
}
