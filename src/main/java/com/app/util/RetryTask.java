/*
 * Runs the owner UpdateChecker's runCheck for the handler's activity on a background thread,
 * printing any exception instead of letting it end the thread.
 */
package com.app.util;

class RetryTask implements Runnable {
   final MessageHandler handler;

   RetryTask(MessageHandler handler) {
      this.handler = handler;
   }

   @Override
   public void run() {
      try {
         handler.owner.runCheck(handler.owner.activity);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
