/*
 * Bundles several unrelated roles into one class: each constructor sets the int kind and the
 * single value field, and each method casts value to the type its role needs. The roles include a
 * vector-path node list, canvas transform helpers over a drawing scope, menu and toolbar
 * callbacks, a Parcel reader for tagged longs and dimensions, a popup position calculator, a
 * snap-approach animation, a public-key holder and a SHA-256 key derivation. Two static helpers
 * stand apart: createTables builds a seven-table work-scheduling schema plus a master table, and
 * validateSchema compares that same schema against what the database actually holds. Apart from
 * toString, no method reads kind, so callers must pair each method with an instance built for it.
 */
package app.ui.painter;

import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.n0_2;
import androidx.appcompat.app.r0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.f1_2;
import androidx.fragment.app.w0_2;

import app.actions.ScrollScope;
import app.animation.ProgressAnimation;
import app.arith.ArithmeticOverflow;
import app.arrays.ArrayCopies;
import app.bytes.ByteEncoding;
import app.compat.wrapper.MenuCallback;
import app.compat.wrapper.MenuModel;
import app.compat.wrapper.MenuPresenterCallback;
import app.compat.wrapper.SubMenuModel;
import app.coroutines.CoroutineMarkers;
import app.crypto.CryptoProvider;
import app.functions.ComposeFunction0;
import app.graphics.ColorSupport;
import app.graphics.DrawTransform;
import app.graphics.GraphicsChecks;
import app.io.CompatHelper;
import app.kdf.KdfConfig;
import app.layout.PopupAlignment;
import app.measure.TextSizes;
import app.menucallbacks.ToolbarMenuCallback;
import app.menuhost.MenuEntryProvider;
import app.motion.AnimationStates;
import app.motion.DecaySpec;
import app.path.Close;
import app.path.CurveTo;
import app.path.HorizontalTo;
import app.path.LineTo;
import app.path.MoveTo;
import app.path.QuadTo;
import app.path.RelativeMoveTo;
import app.path.VerticalTo;
import app.report.ReportRepository;
import app.schema.ColumnInfo;
import app.schema.ForeignKeyInfo;
import app.schema.IndexInfo;
import app.schema.TableSchema;
import app.security.CryptoException;
import app.snap.ApproachAnimation;
import app.snap.ApproachAnimations;
import app.snap.ApproachContinuation;
import app.snap.ApproachResult;
import app.snap.SnapOffsetProvider;
import app.snapping.SnapOffsetDelegate;
import app.sqlite.SqlDatabase;
import app.strings.StringBuilders;
import app.ui.support.AdapterWrapper;
import app.unit.IntBounds;
import app.unit.IntPosition;
import app.unit.LayoutDirection;
import app.unit.TextSize;
import app.unit.UnitType;
import app.util.CommonUtils;
import app.views.ViewStateListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function1;

/**
 * Implements several callback and animation interfaces at once, so one instance can be registered
 * where any of them is expected; only the methods matching the instance's role are meaningful.
 */
public class ProfileFlowKeys implements MenuPresenterCallback, f1_2, MenuCallback, ProgressAnimation, com.google.android.material.button.d_2, SnapOffsetProvider, ApproachAnimation {
   // selects which role this instance plays; value is interpreted accordingly
   public final int kind;
   /**
    * Holds the per-kind object (a list, parcel, config, scope, presenter, toolbar or byte array).
    * Every method casts it without checking, so calling a method on an instance built for another
    * role throws ClassCastException, or NullPointerException when value was left null.
    */
   public Object value;

   /**
    * Leaves value null and ignores the boolean; only methods that never touch value, such as the
    * no-op overrides, are usable on such an instance.
    */
   public ProfileFlowKeys(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Stores any object under the given kind; the caller decides which methods apply, for example a
    * String with kind 21 for toString, or a DecaySpec for animate.
    */
   public ProfileFlowKeys(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   /**
    * Picks the initial value from kind. Any kind not listed falls to the default branch and gets a
    * KdfConfig, which is what deriveKey expects.
    */
   public ProfileFlowKeys(int kind) {
      this.kind = kind;
      switch (kind) {
         case 11:
            Looper looper = Looper.getMainLooper();
            // Reads the main Looper whatever thread runs this constructor, so the stored object is
            // bound to that Looper and not to the caller's thread.
            this.value = CommonUtils.forLooper(looper);
            return;
         case 13:
            // Counter starting at zero.
            this.value = new AtomicInteger(0);
            return;
         case 22:
            // Capacity 32 is only an initial size; the list grows as the add* path methods append
            // nodes to it.
            ArrayList nodes = new ArrayList(32);
            this.value = nodes;
            return;
         case 25:
            // Chooses CompatHelper 11 on API level 28 and above and CompatHelper 12 below it.
            CompatHelper version = Build.VERSION.SDK_INT >= 28?new CompatHelper(11):new CompatHelper(12);
            this.value = version;
            return;
         default:
            // Reached for every kind other than 11, 13, 22 and 25.
            KdfConfig config = new KdfConfig(0);
            this.value = config;
      }
   }

   public ProfileFlowKeys(EditText editText) {
      // Wraps the EditText so that later calls use the wrapper and not the view directly.
      this.kind = 26;
      this.value = new AdapterWrapper(editText);
   }

   /**
    * Rebuilds a Parcel from a Base64 string so readTaggedLong and readDimension can read from it
    * in order.
    */
   public ProfileFlowKeys(String s) {
      this.kind = 14;
      Parcel parcel = Parcel.obtain();
      this.value = parcel;
      // Flag 0 is Base64.DEFAULT; malformed Base64 makes decode throw IllegalArgumentException
      // before anything is unmarshalled.
      byte[] decodedData = Base64.decode(s, 0);
      parcel.unmarshall(decodedData, 0, decodedData.length);
      // Resets the read position to zero so the first read call sees the first decoded byte
      // instead of the end of the data.
      parcel.setDataPosition(0);
   }

   /**
    * Creates every table and index with IF NOT EXISTS, so running it again on an existing database
    * changes nothing except the master-table row written last.
    */
   public static void createTables(SqlDatabase database) {
      // Dependency references WorkSpec before WorkSpec is created; SQLite allows this because
      // foreign keys are resolved when rows change, not when the table is created. With CASCADE,
      // deleting or re-keying a WorkSpec row removes or updates its Dependency rows.
      database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
      // WorkSpec holds the only single-column primary key the other tables point at; its three
      // nullable columns are the ones validateSchema marks as not required.
      database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
      database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
      database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
      database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
      database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
      // Preference has no foreign key, so its rows survive any change to WorkSpec.
      database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
      database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE keeps a single row with id 42, overwriting any earlier hash;
      // validateSchema does not check this table.
      database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
   }

   // prepends the length of the data as four bytes
   public static byte[] prefixWithLength(byte[] data) {
      if(data == null) {
         data = new byte[0];
      }

      // A null input was replaced above, so the length written for it is zero and the result holds
      // only the encoded length.
      int size = data.length;
      byte[] sizeBytes = ByteEncoding.intToBytes(size);
      return CommonUtils.concat(sizeBytes, data);
   }

   /**
    * Checks the seven tables in a fixed order and returns at the first mismatch with an
    * Expected/Found message; a success result with a null message comes only when all seven match.
    */
   public static n0_2 validateSchema(SqlDatabase database) {
      HashMap dependencyColumns = new HashMap(2);
      // The first ColumnInfo number matches the column's place in the PRIMARY KEY clause of
      // createTables (1 and 2 here, 0 for columns outside the key), and the boolean matches NOT
      // NULL.
      dependencyColumns.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", (String)null, true, 1));
      dependencyColumns.put("prerequisite_id", new ColumnInfo(2, "prerequisite_id", "TEXT", (String)null, true, 1));
      HashSet dependencyForeignKeys = new HashSet(2);
      dependencyForeignKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
      dependencyForeignKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"prerequisite_id"}), Arrays.asList(new String[]{"id"})));
      HashSet dependencyIndices = new HashSet(2);
      dependencyIndices.add(new IndexInfo(Arrays.asList(new String[]{"work_spec_id"}), "index_Dependency_work_spec_id", false));
      dependencyIndices.add(new IndexInfo(Arrays.asList(new String[]{"prerequisite_id"}), "index_Dependency_prerequisite_id", false));
      TableSchema expectedDependency = new TableSchema("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
      // Reads the real table shape from the database; equals compares columns, foreign keys and
      // indices, so any extra or missing index also counts as a mismatch.
      TableSchema foundDependency = TableSchema.read(database, "Dependency");
      if(!expectedDependency.equals(foundDependency)) {
         StringBuilder sb = new StringBuilder("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n");
         sb.append(expectedDependency);
         sb.append("\n Found:\n");
         sb.append(foundDependency);
         return new n0_2(false, sb.toString());
      } else {
         // Capacity 25 matches the 25 WorkSpec columns declared below.
         HashMap workSpecColumns = new HashMap(25);
         workSpecColumns.put("id", new ColumnInfo(1, "id", "TEXT", (String)null, true, 1));
         workSpecColumns.put("state", new ColumnInfo(0, "state", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("worker_class_name", new ColumnInfo(0, "worker_class_name", "TEXT", (String)null, true, 1));
         // Marked not-null false because createTables declares input_merger_class_name without NOT
         // NULL; required_network_type and content_uri_triggers follow the same rule.
         workSpecColumns.put("input_merger_class_name", new ColumnInfo(0, "input_merger_class_name", "TEXT", (String)null, false, 1));
         workSpecColumns.put("input", new ColumnInfo(0, "input", "BLOB", (String)null, true, 1));
         workSpecColumns.put("output", new ColumnInfo(0, "output", "BLOB", (String)null, true, 1));
         workSpecColumns.put("initial_delay", new ColumnInfo(0, "initial_delay", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("interval_duration", new ColumnInfo(0, "interval_duration", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("flex_duration", new ColumnInfo(0, "flex_duration", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("run_attempt_count", new ColumnInfo(0, "run_attempt_count", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("backoff_policy", new ColumnInfo(0, "backoff_policy", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("backoff_delay_duration", new ColumnInfo(0, "backoff_delay_duration", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("period_start_time", new ColumnInfo(0, "period_start_time", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("minimum_retention_duration", new ColumnInfo(0, "minimum_retention_duration", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("schedule_requested_at", new ColumnInfo(0, "schedule_requested_at", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("run_in_foreground", new ColumnInfo(0, "run_in_foreground", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("out_of_quota_policy", new ColumnInfo(0, "out_of_quota_policy", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("required_network_type", new ColumnInfo(0, "required_network_type", "INTEGER", (String)null, false, 1));
         workSpecColumns.put("requires_charging", new ColumnInfo(0, "requires_charging", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("requires_device_idle", new ColumnInfo(0, "requires_device_idle", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("requires_battery_not_low", new ColumnInfo(0, "requires_battery_not_low", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("requires_storage_not_low", new ColumnInfo(0, "requires_storage_not_low", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("trigger_content_update_delay", new ColumnInfo(0, "trigger_content_update_delay", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("trigger_max_content_delay", new ColumnInfo(0, "trigger_max_content_delay", "INTEGER", (String)null, true, 1));
         workSpecColumns.put("content_uri_triggers", new ColumnInfo(0, "content_uri_triggers", "BLOB", (String)null, false, 1));
         // Empty set still takes part in the comparison, so a foreign key found on WorkSpec would
         // fail validation.
         HashSet workSpecForeignKeys = new HashSet(0);
         HashSet workSpecIndices = new HashSet(2);
         workSpecIndices.add(new IndexInfo(Arrays.asList(new String[]{"schedule_requested_at"}), "index_WorkSpec_schedule_requested_at", false));
         workSpecIndices.add(new IndexInfo(Arrays.asList(new String[]{"period_start_time"}), "index_WorkSpec_period_start_time", false));
         TableSchema expectedWorkSpec = new TableSchema("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
         TableSchema foundWorkSpec = TableSchema.read(database, "WorkSpec");
         if(!expectedWorkSpec.equals(foundWorkSpec)) {
            StringBuilder workSpecMessage = new StringBuilder("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n");
            workSpecMessage.append(expectedWorkSpec);
            workSpecMessage.append("\n Found:\n");
            workSpecMessage.append(foundWorkSpec);
            return new n0_2(false, workSpecMessage.toString());
         } else {
            HashMap workTagColumns = new HashMap(2);
            workTagColumns.put("tag", new ColumnInfo(1, "tag", "TEXT", (String)null, true, 1));
            workTagColumns.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", (String)null, true, 1));
            HashSet workTagForeignKeys = new HashSet(1);
            workTagForeignKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
            HashSet workTagIndices = new HashSet(1);
            workTagIndices.add(new IndexInfo(Arrays.asList(new String[]{"work_spec_id"}), "index_WorkTag_work_spec_id", false));
            TableSchema expectedWorkTag = new TableSchema("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
            TableSchema foundWorkTag = TableSchema.read(database, "WorkTag");
            if(!expectedWorkTag.equals(foundWorkTag)) {
               StringBuilder workTagMessage = new StringBuilder("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n");
               workTagMessage.append(expectedWorkTag);
               workTagMessage.append("\n Found:\n");
               workTagMessage.append(foundWorkTag);
               return new n0_2(false, workTagMessage.toString());
            } else {
               HashMap systemIdColumns = new HashMap(2);
               systemIdColumns.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", (String)null, true, 1));
               systemIdColumns.put("system_id", new ColumnInfo(0, "system_id", "INTEGER", (String)null, true, 1));
               HashSet systemIdForeignKeys = new HashSet(1);
               systemIdForeignKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
               HashSet systemIdIndices = new HashSet(0);
               TableSchema expectedSystemId = new TableSchema("SystemIdInfo", systemIdColumns, systemIdForeignKeys, systemIdIndices);
               TableSchema foundSystemId = TableSchema.read(database, "SystemIdInfo");
               if(!expectedSystemId.equals(foundSystemId)) {
                  StringBuilder systemIdMessage = new StringBuilder("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n");
                  systemIdMessage.append(expectedSystemId);
                  systemIdMessage.append("\n Found:\n");
                  systemIdMessage.append(foundSystemId);
                  return new n0_2(false, systemIdMessage.toString());
               } else {
                  HashMap workNameColumns = new HashMap(2);
                  workNameColumns.put("name", new ColumnInfo(1, "name", "TEXT", (String)null, true, 1));
                  workNameColumns.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", (String)null, true, 1));
                  HashSet workNameForeignKeys = new HashSet(1);
                  workNameForeignKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                  HashSet workNameIndices = new HashSet(1);
                  workNameIndices.add(new IndexInfo(Arrays.asList(new String[]{"work_spec_id"}), "index_WorkName_work_spec_id", false));
                  TableSchema expectedWorkName = new TableSchema("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                  TableSchema foundWorkName = TableSchema.read(database, "WorkName");
                  if(!expectedWorkName.equals(foundWorkName)) {
                     StringBuilder workNameMessage = new StringBuilder("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n");
                     workNameMessage.append(expectedWorkName);
                     workNameMessage.append("\n Found:\n");
                     workNameMessage.append(foundWorkName);
                     return new n0_2(false, workNameMessage.toString());
                  } else {
                     HashMap workProgressColumns = new HashMap(2);
                     workProgressColumns.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", (String)null, true, 1));
                     workProgressColumns.put("progress", new ColumnInfo(0, "progress", "BLOB", (String)null, true, 1));
                     HashSet workProgressForeignKeys = new HashSet(1);
                     workProgressForeignKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                     HashSet workProgressIndices = new HashSet(0);
                     TableSchema expectedWorkProgress = new TableSchema("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                     TableSchema foundWorkProgress = TableSchema.read(database, "WorkProgress");
                     if(!expectedWorkProgress.equals(foundWorkProgress)) {
                        StringBuilder workProgressMessage = new StringBuilder("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n");
                        workProgressMessage.append(expectedWorkProgress);
                        workProgressMessage.append("\n Found:\n");
                        workProgressMessage.append(foundWorkProgress);
                        return new n0_2(false, workProgressMessage.toString());
                     } else {
                        HashMap preferenceColumns = new HashMap(2);
                        preferenceColumns.put("key", new ColumnInfo(1, "key", "TEXT", (String)null, true, 1));
                        preferenceColumns.put("long_value", new ColumnInfo(0, "long_value", "INTEGER", (String)null, false, 1));
                        HashSet preferenceForeignKeys = new HashSet(0);
                        HashSet preferenceIndices = new HashSet(0);
                        TableSchema expectedPreference = new TableSchema("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                        TableSchema foundPreference = TableSchema.read(database, "Preference");
                        // Last table; success is returned only on this path.
                        return !expectedPreference.equals(foundPreference)?new n0_2(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + expectedPreference + "\n Found:\n" + foundPreference):new n0_2(true, (String)null);
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public long calculatePosition_llwVHH4(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
      // Invokes the stored function on every call, so the offset can change between calls.
      // Example: a packed offset with x 10 and y 20 and an anchor at left 100, top 50 aligns x
      // from 110 (mirrored when the direction is not Ltr) and y from 70 always as Ltr, then packs
      // the two results back into one long.
      long offset = ((IntPosition)((ComposeFunction0) this.value).invoke()).packedValue;
      // x in the high 32 bits, y in the low 32 bits
      return (long)PopupAlignment.align(anchorBounds.left + (int)(offset >> 32), (int)(popupSize >> 32), (int)(windowSize >> 32), layoutDirection == LayoutDirection.Ltr) << 32
            | PopupAlignment.align(anchorBounds.top + (int)(offset & 4294967295L), (int)(popupSize & 4294967295L), (int)(windowSize & 4294967295L), true) & 4294967295L;
   }

   /**
    * Each add* method appends one node to the list created by the kind-22 constructor; nodes keep
    * the order of the calls, so call order is the path's drawing order.
    */
   public void addCubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
      CurveTo curve = new CurveTo(x1, y1, x2, y2, x3, y3);
      ((ArrayList)this.value).add(curve);
   }

   public void addHorizontal(float x) {
      HorizontalTo node = new HorizontalTo(x);
      ((ArrayList)this.value).add(node);
   }

   public void addLineTo(float x, float y) {
      LineTo node = new LineTo(x, y);
      ((ArrayList)this.value).add(node);
   }

   public void addMoveTo(float x, float y) {
      MoveTo node = new MoveTo(x, y);
      ((ArrayList)this.value).add(node);
   }

   public void addQuadTo(float x1, float y1, float x2, float y2) {
      QuadTo node = new QuadTo(x1, y1, x2, y2);
      ((ArrayList)this.value).add(node);
   }

   public void addRelativeMoveTo(float dx, float dy) {
      RelativeMoveTo node = new RelativeMoveTo(dx, dy);
      ((ArrayList)this.value).add(node);
   }

   public void addVertical(float y) {
      VerticalTo node = new VerticalTo(y);
      ((ArrayList)this.value).add(node);
   }

   /**
    * Appends a shared Close instance instead of a new object, so the list may hold the same Close
    * object more than once.
    */
   public void addClose() {
      ((ArrayList)this.value).add(Close.instance);
   }

   /**
    * Hides the view only when it is attached, then always reports state 0 to the listener, even
    * for a detached view.
    */
   public void hideView(View view) {
      if(view.getParent() != null) {
         // 8 is View.GONE, so the view also stops taking layout space.
         view.setVisibility(8);
      }

      ((ViewStateListener)this.value).update(0);
   }

   /**
    * Scales about the pivot: move the origin to the pivot, scale, then move back. Changing the
    * order would scale about the old origin and shift the drawing. The pivot packs raw float bits,
    * x in the high 32 bits and y in the low 32.
    */
   public void scalePath(float x, float y, long pivot) {
      DrawTransform path = ((r0_2)this.value).i();
      int xBits = (int)(pivot >> 32);
      float pivotX = Float.intBitsToFloat(xBits);
      int yBits = (int)(pivot & 4294967295L);
      path.translate(pivotX, Float.intBitsToFloat(yBits));
      path.scale(x, y);
      path.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
   }

   /**
    * Shrinks the scope's size by the insets and shifts the origin by left and top. Example: size
    * 100 by 50 with left 10, right 20, top 5, bottom 5 gives 70 by 40 and an origin moved by 10,
    * 5.
    */
   public void setBounds(float left, float top, float right, float bottom) {
      r0_2 scope = (r0_2)this.value;
      DrawTransform transform = scope.i();
      // scope.o() is read twice, once for each packed half: width from the high 32 bits and height
      // from the low 32.
      float width = Float.intBitsToFloat((int)(scope.o() >> 32)) - (right + left);
      float height = Float.intBitsToFloat((int)(scope.o() & 4294967295L)) - (bottom + top);
      long widthBits = Float.floatToRawIntBits(width);
      long size = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
      // Written as a negated greater-or-equal test so a NaN width or height fails as well as a
      // negative one.
      if(!(Float.intBitsToFloat((int)(size >> 32)) >= 0.0F && Float.intBitsToFloat((int)(size & 4294967295L)) >= 0.0F)) {
         GraphicsChecks.requireFailed("Width and height must be greater than or equal to zero");
      }

      // Stores the reduced size before translating, so later drawing sees both the new size and
      // the new origin.
      scope.H(size);
      transform.translate(left, top);
   }

   /**
    * Moves the drawing origin by x and y relative to its current position.
    */
   public void setPoint(float x, float y) {
      ((r0_2)this.value).i().translate(x, y);
   }

   /**
    * Rotates by degrees around the packed pivot, using the same translate, transform,
    * translate-back order as scalePath.
    */
   public void transformPath(long pivot, float degrees) {
      DrawTransform path = ((r0_2)this.value).i();
      int xBits = (int)(pivot >> 32);
      float pivotX = Float.intBitsToFloat(xBits);
      int yBits = (int)(pivot & 4294967295L);
      path.translate(pivotX, Float.intBitsToFloat(yBits));
      path.rotate(degrees);
      path.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
   }

   /**
    * getClass on a null value throws NullPointerException, so this only checks that a
    * ReportRepository is present.
    */
   public void touchClass() {
      ((ReportRepository)this.value).getClass();
   }

   /**
    * No-op.
    */
   @Override
   public void b(int id) {
   }

   /**
    * Closing a submenu closes the whole menu tree through its parent's root menu, with false
    * passed to close; the presenter's callback is then told in every case where one is set.
    */
   @Override
   public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
      if(menu instanceof SubMenuModel) {
         ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
      }

      // Reads the callback from the presenter stored in value each time, so a callback set later
      // is still reached.
      MenuPresenterCallback callback = ((androidx.appcompat.widget.m_2)this.value).r;
      if(callback != null) {
         callback.onCloseMenu(menu, allMenusAreClosing);
      }
   }

   /**
    * Always returns false, so the selection is never consumed here.
    */
   @Override
   public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
      return false;
   }

   @Override
   public boolean onOpenSubMenu(MenuModel menu) {
      androidx.appcompat.widget.m_2 presenter = (androidx.appcompat.widget.m_2)this.value;
      // Opening the presenter's own menu (its field p) is refused without reaching the callback.
      if(menu == presenter.p) {
         return false;
      }

      ((SubMenuModel)menu).menuItem.getClass();
      // These getClass calls throw NullPointerException if the submenu's item or the presenter is
      // null, before the callback is reached.
      presenter.getClass();
      MenuPresenterCallback callback = presenter.r;
      if(callback != null) {
         return callback.onOpenSubMenu(menu);
      }

      return false;
   }

   /**
    * No-op.
    */
   @Override
   public void f(int id) {
   }

   /**
    * Notifies menu providers first and the toolbar's own callback last.
    */
   @Override
   public void onMenuModeChange(MenuModel menu) {
      Toolbar toolbar = (Toolbar)this.value;
      androidx.appcompat.widget.m_2 presenter = toolbar.n.G;
      // Providers are told only when there is no presenter or its h() returns false.
      if(presenter == null || !presenter.h()) {
         // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed during
         // the loop do not disturb it.
         Iterator iterator = ((CopyOnWriteArrayList)toolbar.T.b).iterator();

         while(iterator.hasNext()) {
            MenuEntryProvider provider = (MenuEntryProvider)iterator.next();
            ((w0_2)provider).a.s(menu);
         }
      }

      // Called whatever the outcome of the provider loop.
      ToolbarMenuCallback callback = toolbar.e0;
      if(callback != null) {
         callback.onMenuModeChange(menu);
      }
   }

   public long readTaggedLong() {
      // static read that makes sure ColorSupport is initialized
      int colorMarker = ColorSupport.marker;
      // Needs an instance built from the Base64 String constructor; every call consumes the next
      // long from the parcel.
      Parcel parcel = (Parcel)this.value;
      long taggedValue = parcel.readLong();
      // the low six bits hold a tag; tags from 16 up are stored one lower
      long tag = taggedValue & 63L;
      // Example: a read value ending in tag 5 is returned unchanged, while tag 16 comes back as 17
      // with the upper bits kept.
      if(tag < 16L) {
         return taggedValue;
      } else {
         return taggedValue & -64L | tag + 1L;
      }
   }

   /**
    * Reads one type byte, then a float only when that byte gives a non-zero unit.
    */
   public long readDimension() {
      Parcel parcel = (Parcel)this.value;
      byte typeByte = parcel.readByte();
      long valueUnit;
      // Type 1 yields 4294967296 and type 2 yields 8589934592; any other byte yields 0.
      if(typeByte == 1) {
         valueUnit = 4294967296L;
      } else if(typeByte == 2) {
         valueUnit = 8589934592L;
      } else {
         valueUnit = 0L;
      }

      // For a zero unit no float is read, so the parcel advances by just the type byte; the data
      // must have been written the same way or later reads shift.
      return UnitType.isSame(valueUnit, 0L)?TextSize.unspecified:TextSizes.pack(valueUnit, parcel.readFloat());
   }

   /**
    * Runs an approach animation with the DecaySpec in value: the starting value is passed on its
    * own, while the animation state starts at 0 with the given velocity.
    */
   @Override
   public Object animate(ScrollScope scope, Float initialValue, Float initialVelocity, Function1 onFrame, ApproachContinuation continuation) {
      DecaySpec animSpec = (DecaySpec)this.value;
      Object obj = ApproachAnimations.animateApproach(scope, initialValue.floatValue(), AnimationStates.create(0.0F, initialVelocity.floatValue(), 28), animSpec, onFrame, continuation);
      // The suspension marker is returned as is so the coroutine resumes later; only a finished
      // call is cast to ApproachResult.
      if(obj == CoroutineMarkers.COROUTINE_SUSPENDED) {
         return obj;
      }

      return (ApproachResult)obj;
   }

   /**
    * Validates public keys before storing them: params must be non-null, every entry non-null, the
    * count equal to params.d and every length equal to params.b.
    */
   public ProfileFlowKeys(androidx.datastore.preferences.protobuf.k params, byte[][] publicKeys) {
      this.kind = 7;
      if(params == null) {
         throw new NullPointerException("params == null");
      } else {
         int i;
         // Every entry is null-checked first, so a null key is reported before a wrong count.
         // Example: with params.d 3, two non-null keys give "wrong publicKey size".
         for(i = 0; i < publicKeys.length; ++i) {
            if(publicKeys[i] == null) {
               throw new NullPointerException("publicKey byte array == null");
            }
         }

         if(publicKeys.length != params.d) {
            throw new IllegalArgumentException("wrong publicKey size");
         } else {
            for(i = 0; i < publicKeys.length; ++i) {
               if(publicKeys[i].length != params.b) {
                  throw new IllegalArgumentException("wrong publicKey format");
               }
            }

            // Stores a deep copy, so later changes to the caller's arrays do not reach this
            // instance.
            this.value = ArrayCopies.deepCopy(publicKeys);
         }
      }
   }

   // SHA-256 based derivation: digest(counter || secret || other info) until enough bytes for an AES key exist
   public SecretKeySpec deriveKey(SecretKeySpec secret, byte[] part1, byte[] part2, byte[] part3, byte[] part4, byte[] part5) throws CryptoException {
      // The five parts are joined in argument order into the other-info input.
      byte[] otherInfo = CommonUtils.concat(part1, part2, part3, part4, part5);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      // With no provider set in the KdfConfig, the platform's default SHA-256 is used.
      CryptoProvider provider = ((KdfConfig)this.value).provider;
      MessageDigest digest;
      try {
         if(provider == null) {
            digest = MessageDigest.getInstance("SHA-256");
         } else {
            digest = MessageDigest.getInstance("SHA-256", provider);
         }
      } catch(NoSuchAlgorithmException e) {
         throw new CryptoException("Couldn't get message digest for KDF: " + e.getMessage(), e);
      }

      // The counter starts at 1 and is written as bytes ahead of the secret in each round.
      int counter = 1;
      while(true) {
         // The product is computed in long and checked so an overflow throws instead of wrapping.
         long digestBits = digest.getDigestLength() * 8L;
         int digestBitsInt = (int)digestBits;
         if(digestBitsInt != digestBits) {
            throw new ArithmeticOverflow("Integer overflow");
         }

         // The loop runs ceil(256 / digest bits) rounds. SHA-256 gives 256 bits, so (256 + 255) /
         // 256 = 1 and a single round yields exactly 32 bytes.
         if(counter > (digestBitsInt + 255) / digestBitsInt) {
            break;
         }

         // Each round feeds the counter, then the secret bytes, then any other info; digest()
         // resets the digest for the next round.
         digest.update(ByteEncoding.intToBytes(counter));
         digest.update(secret.getEncoded());
         if(otherInfo != null) {
            digest.update(otherInfo);
         }

         try {
            output.write(digest.digest());
            counter++;
         } catch(IOException e) {
            throw new CryptoException("Couldn't write derived key: " + e.getMessage(), e);
         }
      }

      byte[] derived = output.toByteArray();
      // The usual SHA-256 result is already 32 bytes and is used whole as the AES key.
      if(derived.length == 32) {
         return new SecretKeySpec(derived, "AES");
      }

      // A longer result is cut to its first 32 bytes.
      return new SecretKeySpec(CommonUtils.copyRange(0, 32, derived), "AES");
   }

   /**
    * Returns 0 whatever the input.
    */
   @Override
   public float e(float n) {
      return 0.0F;
   }

   public ProfileFlowKeys(byte[] bytes) {
      this.kind = 27;
      int length = bytes.length;
      byte[] copy = new byte[length];
      // Copies the bytes so later changes to the caller's array do not affect the stored value.
      System.arraycopy(bytes, 0, copy, 0, length);
      this.value = copy;
   }

   /**
    * Delegates to the SnapOffsetDelegate held in value.
    */
   @Override
   public float h(float div) {
      return ((SnapOffsetDelegate)this.value).h(div);
   }

   /**
    * No-op.
    */
   @Override
   public void j(int position, float offset) {
   }

   /**
    * Only kind 21 uses value here; every other kind falls back to Object.toString.
    */
   @Override
   public String toString() {
      switch(this.kind) {
      case 21:
         // Wraps the stored String in angle brackets, so value "abc" prints as "<abc>".
         return StringBuilders.appendAndClose(new StringBuilder("<"), (String)this.value, '>');
      default:
         return super.toString();
      }
   }
}
