/*
 * Collects helpers for in-app messages. It builds host strings from ThreadPool domains and checks
 * SQLite for a MESSAGES column or a named table. It loads bitmaps, downloading https images,
 * downsampling them to the screen width and deleting the download afterwards. It also creates a
 * ClickableMessageView and delegates value conversion to ConverterHelper. Because this is a
 * singleton object, refCount is one counter shared by every caller.
 */
package app.inapp

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.animation.Animation
import android.webkit.URLUtil
import app.clicks.InAppMessageClickListener
import app.database.TableInfoEmptyLog
import app.database.TableInfoErrorLog
import app.database.TableInfoLog
import app.device.DeviceInfo
import app.download.FileDownloader
import app.lifecycle.InAppMessageViewLifecycleListener
import app.message.InAppMessage
import app.platform.ThreadPool
import app.sdk.SdkInstance
import app.ui.click.ClickableMessageView
import app.ui.click.MessageView
import app.values.ConverterHelper
import app.values.ValueConverter
import app.values.reader.PropertyValue
import app.values.reader.PropertyValueException
import java.io.File

object MessageUtils : ValueConverter {
   /**
    * Shared by all callers; decrementRefCount keeps it from going below zero.
    */
   var refCount = 0
   fun decrementRefCount() {
      if (refCount > 0) {
         refCount--
      }

   }

   /**
    * Rebuilt on each read, so a changed ThreadPool domain takes effect at once.
    */
   val mobileHost: String
      get() = String.format("m.%s", ThreadPool.mobileDomain)

   val graphUrl: String
      get() = String.format(
         "https://graph.%s",
         ThreadPool.graphDomain()
      )

   val mobileWebHost: String
      get() = String.format("m.%s", ThreadPool.mobileWebDomain)

   fun hasColumn(
      sdkInstance: SdkInstance,
      sqLiteDatabase: SQLiteDatabase,
      s: String?
   ): Boolean {
      sdkInstance.logConfig.log(message = TableInfoLog(s))
      val query: Cursor? = sqLiteDatabase.rawQuery("PRAGMA table_info(MESSAGES)", null)
      var aux: ArrayList<String> = ArrayList<String>()

      try {
         // A null cursor or one with no rows, as when MESSAGES does not exist, logs the empty case
         // and returns false.
         if (query != null && query.moveToFirst()) {
            do {
               var columnIndex = query.getColumnIndex("name")
               if (columnIndex != -1) {
                  aux.add(query.getString(columnIndex))
               }
            } while (query.moveToNext())
            var present = aux.contains(s)
            return present
         } else {
            sdkInstance.logConfig.log(message = TableInfoEmptyLog)
            return false
         }
      } catch (caught: Throwable) {
         // After a failure mid-scan, the names read so far still decide the result, so a column
         // read before the error still counts.
         sdkInstance.logConfig.log(1, caught, message = TableInfoErrorLog)
         var present = aux.contains(s)
         return present
      } finally {
         // Runs on every path, including the returns inside try, so the cursor never stays open.
         query?.close()
      }
   }

   @Throws(InterruptedException::class)
   fun loadBitmap(
      fileDownloader: FileDownloader,
      s: String?,
      deviceInfo: DeviceInfo
   ): Bitmap? {
      // A null s cannot load; a non-https string must name an existing local file, while an https
      // URL passes before any download.
      var canLoad = if (s != null)
         if (!URLUtil.isHttpsUrl(s)) File(s).exists() else true
      else false
      if (canLoad) {
         var imageFileUrl: String? = if (URLUtil.isHttpsUrl(s) && s != null) {
            // A null download result skips decoding and makes the method return null.
            fileDownloader.download(s, 3)
         } else {
            s
         }
         if (imageFileUrl != null) {
            var widthPixels = deviceInfo.displayMetrics.widthPixels
            var options = BitmapFactory.Options()
            // The first decode only fills outWidth and outHeight in options, without allocating
            // pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imageFileUrl, options)
            var outWidth = options.outWidth
            var sampleSize = 1
            // Double the sample size until the scaled width drops below the screen width.
            while (widthPixels <= outWidth / sampleSize) {
                 // With a 1080-pixel screen and a 4000-pixel image, 4000/1 and 4000/2 are at least
                 // 1080, but 4000/4 = 1000 is not, so inSampleSize ends at 4.
                 sampleSize *= 2
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            val bitmap: Bitmap? = BitmapFactory.decodeFile(imageFileUrl, options)
            // Only a downloaded file is removed; require throws IllegalArgumentException if it has
            // already gone, and a caller's local file is left alone.
            if (URLUtil.isHttpsUrl(s)) {
               require(File(imageFileUrl).exists()) { "File $imageFileUrl does not exists." }
               File(imageFileUrl).delete()
            }

            return bitmap
         }
      }

      return null
   }

   fun hasTable(sqLiteDatabase: SQLiteDatabase, s: String?): Boolean {
      var query: Cursor? = null
      var hasTable: Boolean
      try {
         // The bound parameter keeps s out of the SQL text; a null s is bound as the string
         // "null".
         query = sqLiteDatabase.rawQuery(
            "select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
            arrayOf(s.toString())
         )
         // Any matching row in sqlite_master means a table with that name exists.
         hasTable = query != null && query.count > 0
         return hasTable
      } finally {
         query?.close()
      }
   }

   fun createMessageView(
      view: View?,
      inAppMessage: InAppMessage,
      inAppMessageViewLifecycleListener: InAppMessageViewLifecycleListener,
      inAppMessageClickListener: InAppMessageClickListener?,
      animation: Animation?,
      animation1: Animation?,
      view1: View?
   ): MessageView {
      // Passes the views, message, listeners and both animations through, with the last two
      // constructor arguments set to null.
      return ClickableMessageView(
         view,
         inAppMessage,
         inAppMessageViewLifecycleListener,
         inAppMessageClickListener,
         animation,
         animation1,
         view1,
         null,
         null
      )
   }

   @Throws(PropertyValueException::class)
   override fun toValue(propertyValue: PropertyValue?, f: Float): Any {
      // Delegates unchanged, so any PropertyValueException from ConverterHelper reaches the
      // caller.
      return ConverterHelper.convert(propertyValue, f)
   }
}
