/*
 * Started by a row's button with three extras: a url, a save path and a package name. It downloads
 * the url to the path on a new thread. When the thread ends it broadcasts one of two actions,
 * carrying the package name so that MyReceiver can find the row. Then it stops itself for that
 * start.
 */
package com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.app.util.AppHelper;

/**
 * Downloads the file that a row's button asked for on a thread of its own, then tells the list
 * whether it finished or failed.
 */
public class UpdateService extends Service {
  private AppHelper utils = new AppHelper();

  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is used only through start requests.
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, final int startId) {
    // All three extras are read here on the main thread, before the worker starts.
    final String url = intent.getStringExtra(utils.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc55ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc26C"));
    // The same hidden key the test uses to point the download at its own file.
    final String path = intent.getStringExtra(utils.decodeEncodedText("7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc361ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc655ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc0ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc617ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8"));
    // The same hidden key is used for the result broadcast below and for MyReceiver's lookup.
    final String packageName = intent.getStringExtra(utils.decodeEncodedText("70ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc616ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6B6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc1ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc67ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4E616Dethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5"));
    // HttpURLConnection blocks, so the download runs off the main thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        // The success action is the default, and any exception replaces it, so each start sends
        // exactly one of the two actions.
        String action = "htmkaivci.obkkxcvegegmmilgrd.tmhbxe";
        try {
          utils.downloadFile(url, path);
        } catch (Exception e) {
          e.printStackTrace();
          // MyReceiver handles anything other than the success action as a failure.
          action = "uahhuikbh.mlwjizasi.oehzgfera";
        }
        Intent result = new Intent(action);
        // The package name is sent back so that the receiver can find which row asked for the
        // download.
        result.putExtra(utils.decodeEncodedText("70ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc616ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6B6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc1ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc67ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4E616Dethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5"), packageName);
        sendBroadcast(result);
        // stopSelf with startId stops the service only when this is the latest start. With two
        // downloads in flight, the first one to finish leaves the service running for the other.
        stopSelf(startId);
      }
    }).start();
    // A killed service is not restarted, so an interrupted download sends no broadcast.
    return START_NOT_STICKY;
  }
}
