/*
 * Handles messages for an UpdateChecker by their what code, setting the static autoUpdateEnabled
 * flag and telling the owner's StateListener. Codes 0, 1 and any code other than 2 fall through to
 * a shared run of update and notice calls, while code 2 returns early.
 */
package com.app.util;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
   final UpdateChecker owner;

   MessageHandler(UpdateChecker checker) {
      owner = checker;
   }

   @Override
   public void handleMessage(Message msg) {
      if (msg.what == 0) {
         UpdateChecker.autoUpdateEnabled = true;
         if (owner.listener != null) {
            owner.listener.onStateChanged(owner.state, true);
         }

         UpdateChecker.access$1000(owner, owner.activity);
      } else if (msg.what == 1) {
         UpdateChecker.autoUpdateEnabled = false;
         if (owner.listener != null) {
            owner.listener.onStateChanged(owner.state, false);
         }
      } else if (msg.what == 2) {
         // For code 2, msg.obj must be non-null, since toString() is called on it.
         if (msg.obj.toString().equals(UpdateChecker.createHelper().decodeEncodedText("6572ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc26Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2"))) {
            UpdateChecker.access$900(owner, owner.activity, false);
         }
         return;
      }

      UpdateChecker.access$900(owner, owner.activity, true);
      // An arg2 of 0 also starts the owner's runCheck on a new thread; an arg1 of 0 finishes the
      // activity before the remaining calls.
      if (msg.arg2 == 0) {
         new Thread(new RetryTask(this)).start();
      }

      if (!owner.checkForUpdate(owner.activity, false)) {
         owner.checkUpdate(owner.activity);
      }

      if (msg.arg1 == 0) {
         owner.activity.finish();
      }

      UpdateChecker.access$800(owner, owner.activity);
      UpdateChecker.access$1100(owner, owner.activity, false);
      owner.fetchNotice(owner.activity);
   }
}
