/*
 * Binds the GalleryItem model to a Realm table row: each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, addressing it through column keys cached in
 * GalleryItemColumnInfo. Static helpers build the expected schema of nine persisted properties,
 * create objects from JSON, deep-copy objects into a Realm (copyOrUpdate, which hands off to
 * copy), and write rows directly through native table calls (insert, insertAll, insertOrUpdate,
 * insertOrUpdateAll). Linked Product and BodyChunk objects are delegated to ProductRealmProxy and
 * BodyChunkRealmProxy. A cache map is passed through every recursive call, so a source object
 * reached more than once maps to one row. A proxy takes its realm, row and column info from the
 * thread-local object context, which newProxyInstance fills before constructing the proxy and
 * clears afterwards.
 */
package io.realm;

import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.GalleryItem;
import com.elrito.android.mobileapi.model.Product;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of GalleryItem whose accessors never touch the inherited fields and go to the database
 * row instead; each getter validates the owning Realm through checkIfValid before reading.
 */
public class GalleryItemRealmProxy extends GalleryItem
    implements RealmObjectProxy {

  /**
   * Holds the column key for each of the nine persisted GalleryItem properties. Keys are looked up
   * by name once, in the constructor, so accessors can address columns by key without a name
   * lookup on every call.
   */
  public static final class GalleryItemColumnInfo extends ColumnInfo {
    public long titleIndex;
    public long creditIndex;
    public long captionIndex;
    public long productIndex;
    public long bodyChunksIndex;
    public long imageUrlIndex;
    public long imageWidthIndex;
    public long imageHeightIndex;
    public long sequenceIndex;

    public GalleryItemColumnInfo(OsSchemaInfo schemaInfo) {
      // Capacity for nine column entries, one for each addColumnDetails call below; it must stay
      // in step with the property count if a property is added.
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GalleryItem");
      // addColumnDetails registers the Java field name against the internal column name and
      // returns the key the accessors use; the two names are identical for every property here.
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.creditIndex = addColumnDetails("credit", "credit", objectSchemaInfo);
      this.captionIndex = addColumnDetails("caption", "caption", objectSchemaInfo);
      this.productIndex = addColumnDetails("product", "product", objectSchemaInfo);
      this.bodyChunksIndex = addColumnDetails("bodyChunks", "bodyChunks", objectSchemaInfo);
      this.imageUrlIndex = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
      this.imageWidthIndex = addColumnDetails("imageWidth", "imageWidth", objectSchemaInfo);
      this.imageHeightIndex = addColumnDetails("imageHeight", "imageHeight", objectSchemaInfo);
      this.sequenceIndex = addColumnDetails("sequence", "sequence", objectSchemaInfo);
    }

    @Override
    public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
      final GalleryItemColumnInfo srcInfo = (GalleryItemColumnInfo) src;
      final GalleryItemColumnInfo dstInfo = (GalleryItemColumnInfo) dst;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.creditIndex = srcInfo.creditIndex;
      dstInfo.captionIndex = srcInfo.captionIndex;
      dstInfo.productIndex = srcInfo.productIndex;
      dstInfo.bodyChunksIndex = srcInfo.bodyChunksIndex;
      dstInfo.imageUrlIndex = srcInfo.imageUrlIndex;
      dstInfo.imageWidthIndex = srcInfo.imageWidthIndex;
      dstInfo.imageHeightIndex = srcInfo.imageHeightIndex;
      dstInfo.sequenceIndex = srcInfo.sequenceIndex;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by every call to
   * getExpectedObjectSchemaInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the Realm this proxy belongs to; assigned in injectProxyState and read by
   * every accessor.
   */
  public GalleryItemColumnInfo columnInfo;
  /**
   * Realm, row, construction flags and excluded field names of this proxy; null until
   * injectProxyState runs.
   */
  public ProxyState<GalleryItem> proxyState;
  /**
   * Lazily created wrapper over the row's BodyChunk link list, built on the first call to
   * realmGet$bodyChunks and reused afterwards.
   */
  public RealmList<BodyChunk> bodyChunksList;

  public GalleryItemRealmProxy() {
    // Ends the construction phase: from here on, setters validate the Realm and write straight to
    // the row instead of taking the default-value path. proxyState must already be set when this
    // body runs, since it is dereferenced with no null check.
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectProxyState() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (GalleryItemColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<GalleryItem>(this);
    proxyState.setRealm(context.getRealm());
    proxyState.setRow(context.getRow());
    proxyState.setAcceptDefaultValue(context.isAcceptDefaultValue());
    proxyState.setExcludeFields(context.getExcludeFields());
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @Override
  public String realmGet$title() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.titleIndex);
  }

  @Override
  public void realmSet$title(String value) {
    if (proxyState.isUnderConstruction()) {
      // newProxyInstance passes false for this flag when it wraps an existing row, so assignments
      // made during construction are dropped rather than overwriting stored data.
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.titleIndex);
    } else {
      proxyState.getRow().setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  public String realmGet$credit() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.creditIndex);
  }

  @Override
  public void realmSet$credit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.creditIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.creditIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.creditIndex);
    } else {
      proxyState.getRow().setString(columnInfo.creditIndex, value);
    }
  }

  @Override
  public String realmGet$caption() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.captionIndex);
  }

  @Override
  public void realmSet$caption(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.captionIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.captionIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.captionIndex);
    } else {
      proxyState.getRow().setString(columnInfo.captionIndex, value);
    }
  }

  @Override
  public Product realmGet$product() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNullLink(columnInfo.productIndex)) {
      return null;
    }
    return proxyState.getRealm().get(Product.class, proxyState.getRow().getLink(columnInfo.productIndex), false, Collections.<String> emptyList());
  }

  @Override
  public void realmSet$product(Product value) {
    final Realm realm = (Realm) proxyState.getRealm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      // Skipped when the caller sets this link itself; createOrUpdateUsingJsonObject puts
      // "product" in the excluded list whenever its JSON has that key.
      if (proxyState.getExcludeFields().contains("product")) {
        return;
      }
      // An unmanaged default value has no row to point at, so it is copied into this Realm with
      // copyObjectToRealm, and the copy is linked in its place.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyObjectToRealm(value);
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.nullifyLink(columnInfo.productIndex);
      } else {
        proxyState.checkValidObject(value);
        // Stores the target's row index as the link, with the default flag set because this write
        // happens during construction.
        row.getTable().setLink(columnInfo.productIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().getRow().getIndex(), true);
      }
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().nullifyLink(columnInfo.productIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow().setLink(columnInfo.productIndex, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
  }

  @Override
  public RealmList<BodyChunk> realmGet$bodyChunks() {
    proxyState.getRealm().checkIfValid();
    // use the cached value if available
    if (bodyChunksList != null) {
      return bodyChunksList;
    } else {
      OsList osList = proxyState.getRow().getLinkList(columnInfo.bodyChunksIndex);
      bodyChunksList = new RealmList<BodyChunk>(BodyChunk.class, osList, proxyState.getRealm());
      return bodyChunksList;
    }
  }

  @Override
  public void realmSet$bodyChunks(RealmList<BodyChunk> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      if (proxyState.getExcludeFields().contains("bodyChunks")) {
        return;
      }
      // A managed list already refers to rows and is used as it is; only unmanaged lists are
      // rebuilt.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm();
        final RealmList<BodyChunk> original = value;
        value = new RealmList<BodyChunk>();
        for (BodyChunk item : original) {
          // Null entries and entries already managed are kept unchanged; only unmanaged entries
          // are copied, each becoming a new row through copyToRealm.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm().checkIfValid();
    OsList links = proxyState.getRow().getLinkList(columnInfo.bodyChunksIndex);
    // objects is the target length, with a null value counting as 0.
    int objects = (value == null) ? 0 : value.size();
    // When the sizes differ, or the value is null, the old links are dropped and rebuilt by
    // appending; when the sizes match, each slot is overwritten in place. Example: 3 items over 2
    // existing links removes both and appends 3 rows, while 3 items over 3 links calls setRow for
    // slots 0, 1 and 2.
    if (value == null || objects != links.size()) {
      links.removeAll();
      if (value == null) {
        return;
      }
    }
    for (int i = 0; i < objects; i++) {
      RealmModel linkedObject = value.get(i);
      // Every element must pass checkValidObject before its row index is read through its proxy
      // state.
      proxyState.checkValidObject(linkedObject);
      // After removeAll, links.size() equals i at step i, which is always below objects, so this
      // test stays false and every item is appended. The test is true only in the equal-size case,
      // where setRow leaves the size unchanged.
      if (objects == links.size()) {
        links.setRow(i, ((RealmObjectProxy) linkedObject).getProxyState().getRow().getIndex());
      } else {
        links.addRow(((RealmObjectProxy) linkedObject).getProxyState().getRow().getIndex());
      }
    }
  }

  @Override
  public String realmGet$imageUrl() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.imageUrlIndex);
  }

  @Override
  public void realmSet$imageUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
      }
      row.getTable().setString(columnInfo.imageUrlIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
    }
    proxyState.getRow().setString(columnInfo.imageUrlIndex, value);
  }

  @Override
  public int realmGet$imageWidth() {
    proxyState.getRealm().checkIfValid();
    return (int) proxyState.getRow().getLong(columnInfo.imageWidthIndex);
  }

  @Override
  public void realmSet$imageWidth(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setLong(columnInfo.imageWidthIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setLong(columnInfo.imageWidthIndex, (long) value);
  }

  @Override
  public int realmGet$imageHeight() {
    proxyState.getRealm().checkIfValid();
    return (int) proxyState.getRow().getLong(columnInfo.imageHeightIndex);
  }

  @Override
  public void realmSet$imageHeight(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setLong(columnInfo.imageHeightIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setLong(columnInfo.imageHeightIndex, (long) value);
  }

  @Override
  public int realmGet$sequence() {
    proxyState.getRealm().checkIfValid();
    return (int) proxyState.getRow().getLong(columnInfo.sequenceIndex);
  }

  @Override
  public void realmSet$sequence(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setLong(columnInfo.sequenceIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setLong(columnInfo.sequenceIndex, (long) value);
  }

  /**
   * Declares the persisted properties in column order for schema checks. title, credit and caption
   * are optional strings; product is a single link to Product and bodyChunks is a list of
   * BodyChunk; imageUrl and the three integers are required, which matches the setters that reject
   * null. The 9 passed to the builder equals the nine properties added below.
   */
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GalleryItem", false, 9, 0);
    // The three trailing flags are primary key, indexed and required; no property here is a
    // primary key or indexed, so rows are told apart only by row index.
    builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "credit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "caption", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "product", RealmFieldType.OBJECT, "Product");
    builder.addPersistedLinkProperty("", "bodyChunks", RealmFieldType.LIST, "BodyChunk");
    builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "imageWidth", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "imageHeight", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "sequence", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column keys against the given schema, which must contain a GalleryItem object
   * schema for the lookups in the constructor.
   */
  public static GalleryItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new GalleryItemColumnInfo(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static GalleryItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Link fields the JSON supplies are excluded from construction-time defaults. realmSet$product
    // and realmSet$bodyChunks check this list while the object is under construction, so the JSON
    // values written below are the only values those links receive.
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("product")) {
      excludeFields.add("product");
    }
    if (json.has("bodyChunks")) {
      excludeFields.add("bodyChunks");
    }
    GalleryItem obj = realm.createObjectInternal(GalleryItem.class, true, excludeFields);

    if (json.has("title")) {
      if (json.isNull("title")) {
        obj.realmSet$title(null);
      } else {
        obj.realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("credit")) {
      if (json.isNull("credit")) {
        obj.realmSet$credit(null);
      } else {
        obj.realmSet$credit((String) json.getString("credit"));
      }
    }
    if (json.has("caption")) {
      if (json.isNull("caption")) {
        obj.realmSet$caption(null);
      } else {
        obj.realmSet$caption((String) json.getString("caption"));
      }
    }
    if (json.has("product")) {
      if (json.isNull("product")) {
        obj.realmSet$product(null);
      } else {
        // The nested object is imported recursively first, so it exists in the Realm before it is
        // linked.
        Product productObj = ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("product"), update);
        obj.realmSet$product(productObj);
      }
    }
    if (json.has("bodyChunks")) {
      if (json.isNull("bodyChunks")) {
        obj.realmSet$bodyChunks(null);
      } else {
        // Chunks present after construction are cleared, so the list ends up holding exactly the
        // JSON array's elements in array order; an empty array leaves the list empty.
        obj.realmGet$bodyChunks().clear();
        JSONArray array = json.getJSONArray("bodyChunks");
        for (int i = 0; i < array.length(); i++) {
          BodyChunk item = BodyChunkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$bodyChunks().add(item);
        }
      }
    }
    if (json.has("imageUrl")) {
      if (json.isNull("imageUrl")) {
        // A JSON null for the required imageUrl is passed to the setter, which throws
        // IllegalArgumentException.
        obj.realmSet$imageUrl(null);
      } else {
        obj.realmSet$imageUrl((String) json.getString("imageUrl"));
      }
    }
    if (json.has("imageWidth")) {
      // The integer columns are required, so a JSON null is rejected here with
      // IllegalArgumentException before any setter runs.
      if (json.isNull("imageWidth")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'imageWidth' to null.");
      } else {
        // org.json getInt throws JSONException when the value is neither a number nor a numeric
        // string.
        obj.realmSet$imageWidth((int) json.getInt("imageWidth"));
      }
    }
    if (json.has("imageHeight")) {
      if (json.isNull("imageHeight")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'imageHeight' to null.");
      } else {
        obj.realmSet$imageHeight((int) json.getInt("imageHeight"));
      }
    }
    if (json.has("sequence")) {
      if (json.isNull("sequence")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'sequence' to null.");
      } else {
        obj.realmSet$sequence((int) json.getInt("sequence"));
      }
    }
    return obj;
  }

  /**
   * Returns the object unchanged when it is a live proxy of a Realm at the same path, rejects live
   * proxies belonging to another thread's Realm, and reuses an earlier copy found in cache.
   * Anything else goes to copy. Frozen proxies bypass the first checks and are handled like
   * unmanaged objects.
   */
  public static GalleryItem copyOrUpdate(Realm realm, GalleryItemColumnInfo columnInfo, GalleryItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.getProxyState().getRealm() != null) {
        final BaseRealm otherRealm = proxy.getProxyState().getRealm();
        // The thread check comes before the path check, so a proxy from another thread throws even
        // when its Realm file is the same one.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps source objects to their copies for the whole copy operation, so an object reached
    // twice through links is copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (GalleryItem) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates the new row with all scalar columns set in one builder call, then wraps the row in a
   * proxy and fills in the two link fields, whose targets may themselves need copying first.
   */
  public static GalleryItem copy(Realm realm, GalleryItemColumnInfo columnInfo, GalleryItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (GalleryItem) cachedRealmObject;
    }

    Table table = realm.getTable(GalleryItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
    builder.addString(columnInfo.creditIndex, newObject.realmGet$credit());
    builder.addString(columnInfo.captionIndex, newObject.realmGet$caption());
    builder.addString(columnInfo.imageUrlIndex, newObject.realmGet$imageUrl());
    builder.addInteger(columnInfo.imageWidthIndex, newObject.realmGet$imageWidth());
    builder.addInteger(columnInfo.imageHeightIndex, newObject.realmGet$imageHeight());
    builder.addInteger(columnInfo.sequenceIndex, newObject.realmGet$sequence());

    // newProxyInstance wraps the row with default values disabled, so assignments made during
    // construction do not disturb the values just written by the builder.
    GalleryItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // The copy is registered before any link is followed, so a chain of links that leads back to
    // newObject resolves to this copy instead of recursing without end.
    cache.put(newObject, realmObjectCopy);

    Product productObj = newObject.realmGet$product();
    Product cacheproduct;
    if (productObj == null) {
      cacheproduct = null;
    } else {
      // A Product already copied in this operation is reused; otherwise it goes through
      // ProductRealmProxy.copyOrUpdate with the same cache and flags.
      cacheproduct = (Product) cache.get(productObj);
      if (cacheproduct == null) {
        cacheproduct = ProductRealmProxy.copyOrUpdate(realm, (ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class), productObj, update, cache, flags);
      }
    }
    realmObjectCopy.realmSet$product(cacheproduct);

    RealmList<BodyChunk> bodyChunksList = newObject.realmGet$bodyChunks();
    // A null source list leaves the new list as it was created. Otherwise the list is cleared and
    // refilled in source order, so a chunk listed twice appears twice in the copy but is copied
    // only once through cache.
    if (bodyChunksList != null) {
      RealmList<BodyChunk> bodyChunksRealmList = realmObjectCopy.realmGet$bodyChunks();
      bodyChunksRealmList.clear();
      for (int i = 0; i < bodyChunksList.size(); i++) {
        BodyChunk bodyChunksItem = bodyChunksList.get(i);
        BodyChunk cachebodyChunks = (BodyChunk) cache.get(bodyChunksItem);
        if (cachebodyChunks == null) {
          cachebodyChunks = BodyChunkRealmProxy.copyOrUpdate(realm, (BodyChunkRealmProxy.BodyChunkColumnInfo) realm.getSchema().getColumnInfo(BodyChunk.class), bodyChunksItem, update, cache, flags);
        }
        bodyChunksRealmList.add(cachebodyChunks);
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes the object and everything it links to straight into native tables without creating
   * proxies, and returns the object's row index. A live proxy of a Realm at the same path is not
   * written again; its own row index is returned instead.
   */
  public static long insert(Realm realm, GalleryItem object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.getProxyState().getRealm() != null && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
        return proxy.getProxyState().getRow().getIndex();
      }
    }
    Table table = realm.getTable(GalleryItem.class);
    long tableNativePtr = table.getNativePtr();
    GalleryItemColumnInfo columnInfo = (GalleryItemColumnInfo) realm.getSchema().getColumnInfo(GalleryItem.class);
    long rowIndex = OsObject.createRow(table);
    // Recorded before links are followed, so a link back to this object reuses rowIndex instead of
    // inserting another row.
    cache.put(object, rowIndex);
    String realmGet$title = object.realmGet$title();
    // Null strings are skipped and the new row keeps the value it starts with, whereas
    // insertOrUpdate writes null explicitly.
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    String realmGet$credit = object.realmGet$credit();
    if (realmGet$credit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.creditIndex, rowIndex, realmGet$credit, false);
    }
    String realmGet$caption = object.realmGet$caption();
    if (realmGet$caption != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
    }

    Product productObj = object.realmGet$product();
    if (productObj != null) {
      // A Product already written in this operation is found in cache and linked rather than
      // inserted again; only uncached ones are inserted.
      Long cacheproduct = cache.get(productObj);
      if (cacheproduct == null) {
        cacheproduct = ProductRealmProxy.insert(realm, productObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
    }

    RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
    if (bodyChunksList != null) {
      // Opens the bodyChunks link list of the new row; each chunk's row index is appended in
      // source order, so a chunk listed twice is linked twice.
      OsList bodyChunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bodyChunksIndex);
      for (BodyChunk bodyChunksItem : bodyChunksList) {
        Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
        if (cacheItemIndexbodyChunks == null) {
          cacheItemIndexbodyChunks = BodyChunkRealmProxy.insert(realm, bodyChunksItem, cache);
        }
        bodyChunksOsList.addRow(cacheItemIndexbodyChunks);
      }
    }
    String realmGet$imageUrl = object.realmGet$imageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
    }
    // The integer columns are written on every call because they are required and have no null
    // case.
    Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, object.realmGet$imageWidth(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, object.realmGet$imageHeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, object.realmGet$sequence(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insert. The table pointer and column info are fetched once, outside the loop, and
   * any object already in cache is skipped, whether it was a duplicate in the iterator or was
   * written earlier as a link target. Each element must be a GalleryItem, or the cast throws
   * ClassCastException.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(GalleryItem.class);
    long tableNativePtr = table.getNativePtr();
    GalleryItemColumnInfo columnInfo = (GalleryItemColumnInfo) realm.getSchema().getColumnInfo(GalleryItem.class);
    GalleryItem object = null;
    while (objects.hasNext()) {
      object = (GalleryItem) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          // Live proxies of the same Realm file are not rewritten; their existing row index is
          // recorded so that later links to them resolve to it.
          if (proxy.getProxyState().getRealm() != null && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.getProxyState().getRow().getIndex());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$credit = object.realmGet$credit();
        if (realmGet$credit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.creditIndex, rowIndex, realmGet$credit, false);
        }
        String realmGet$caption = object.realmGet$caption();
        if (realmGet$caption != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
        }

        Product productObj = object.realmGet$product();
        if (productObj != null) {
          Long cacheproduct = cache.get(productObj);
          if (cacheproduct == null) {
            cacheproduct = ProductRealmProxy.insert(realm, productObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
        }

        RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
        if (bodyChunksList != null) {
          OsList bodyChunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bodyChunksIndex);
          for (BodyChunk bodyChunksItem : bodyChunksList) {
            Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
            if (cacheItemIndexbodyChunks == null) {
              cacheItemIndexbodyChunks = BodyChunkRealmProxy.insert(realm, bodyChunksItem, cache);
            }
            bodyChunksOsList.addRow(cacheItemIndexbodyChunks);
          }
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, object.realmGet$imageWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, object.realmGet$imageHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, object.realmGet$sequence(), false);
      }
    }
  }

  /**
   * Like insert, but every column is written, null included. Null strings are set to null, a null
   * product clears the link, and the chunk list is replaced. A new row is still created by
   * OsObject.createRow for each object written.
   */
  public static long insertOrUpdate(Realm realm, GalleryItem object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.getProxyState().getRealm() != null && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
        return proxy.getProxyState().getRow().getIndex();
      }
    }
    Table table = realm.getTable(GalleryItem.class);
    long tableNativePtr = table.getNativePtr();
    GalleryItemColumnInfo columnInfo = (GalleryItemColumnInfo) realm.getSchema().getColumnInfo(GalleryItem.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    String realmGet$credit = object.realmGet$credit();
    if (realmGet$credit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.creditIndex, rowIndex, realmGet$credit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.creditIndex, rowIndex, false);
    }
    String realmGet$caption = object.realmGet$caption();
    if (realmGet$caption != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex, false);
    }

    Product productObj = object.realmGet$product();
    if (productObj != null) {
      Long cacheproduct = cache.get(productObj);
      if (cacheproduct == null) {
        // Linked Products go through insertOrUpdate as well, so the whole linked graph is written
        // under the same null-writing rules.
        cacheproduct = ProductRealmProxy.insertOrUpdate(realm, productObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, rowIndex);
    }

    OsList bodyChunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bodyChunksIndex);
    RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
    // When the sizes are equal, each list slot is overwritten in place with setRow. Otherwise the
    // list is emptied and rebuilt by appending, and a null source leaves it empty. Example: 2
    // source chunks over an empty list takes the rebuild branch and appends both.
    if (bodyChunksList != null && bodyChunksList.size() == bodyChunksOsList.size()) {
      int objectCount = bodyChunksList.size();
      for (int i = 0; i < objectCount; i++) {
        BodyChunk bodyChunksItem = bodyChunksList.get(i);
        Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
        if (cacheItemIndexbodyChunks == null) {
          cacheItemIndexbodyChunks = BodyChunkRealmProxy.insertOrUpdate(realm, bodyChunksItem, cache);
        }
        bodyChunksOsList.setRow(i, cacheItemIndexbodyChunks);
      }
    } else {
      bodyChunksOsList.removeAll();
      if (bodyChunksList != null) {
        for (BodyChunk bodyChunksItem : bodyChunksList) {
          Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
          if (cacheItemIndexbodyChunks == null) {
            cacheItemIndexbodyChunks = BodyChunkRealmProxy.insertOrUpdate(realm, bodyChunksItem, cache);
          }
          bodyChunksOsList.addRow(cacheItemIndexbodyChunks);
        }
      }
    }
    String realmGet$imageUrl = object.realmGet$imageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, object.realmGet$imageWidth(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, object.realmGet$imageHeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, object.realmGet$sequence(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate, with the same once-per-call setup and cache-based skipping as
   * insertAll.
   */
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(GalleryItem.class);
    long tableNativePtr = table.getNativePtr();
    GalleryItemColumnInfo columnInfo = (GalleryItemColumnInfo) realm.getSchema().getColumnInfo(GalleryItem.class);
    GalleryItem object = null;
    while (objects.hasNext()) {
      object = (GalleryItem) objects.next();
      if(!cache.containsKey(object)) {
        // Same-path live proxies only record their row index, exactly as in insertAll.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.getProxyState().getRealm() != null && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.getProxyState().getRow().getIndex());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$credit = object.realmGet$credit();
        if (realmGet$credit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.creditIndex, rowIndex, realmGet$credit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.creditIndex, rowIndex, false);
        }
        String realmGet$caption = object.realmGet$caption();
        if (realmGet$caption != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex, false);
        }

        Product productObj = object.realmGet$product();
        if (productObj != null) {
          Long cacheproduct = cache.get(productObj);
          if (cacheproduct == null) {
            cacheproduct = ProductRealmProxy.insertOrUpdate(realm, productObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, rowIndex);
        }

        OsList bodyChunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bodyChunksIndex);
        RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
        // Same in-place-or-rebuild rule for the chunk list as in insertOrUpdate.
        if (bodyChunksList != null && bodyChunksList.size() == bodyChunksOsList.size()) {
          int objectCount = bodyChunksList.size();
          for (int i = 0; i < objectCount; i++) {
            BodyChunk bodyChunksItem = bodyChunksList.get(i);
            Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
            if (cacheItemIndexbodyChunks == null) {
              cacheItemIndexbodyChunks = BodyChunkRealmProxy.insertOrUpdate(realm, bodyChunksItem, cache);
            }
            bodyChunksOsList.setRow(i, cacheItemIndexbodyChunks);
          }
        } else {
          bodyChunksOsList.removeAll();
          if (bodyChunksList != null) {
            for (BodyChunk bodyChunksItem : bodyChunksList) {
              Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
              if (cacheItemIndexbodyChunks == null) {
                cacheItemIndexbodyChunks = BodyChunkRealmProxy.insertOrUpdate(realm, bodyChunksItem, cache);
              }
              bodyChunksOsList.addRow(cacheItemIndexbodyChunks);
            }
          }
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, object.realmGet$imageWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, object.realmGet$imageHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceIndex, rowIndex, object.realmGet$sequence(), false);
      }
    }
  }

  /**
   * Wraps an existing row. The context is filled before the constructor runs, because
   * injectProxyState reads its values from there, and it is cleared right after so a later proxy
   * built on this thread cannot pick up this row. Default values are disabled and no fields are
   * excluded, so setter calls made during construction leave the row unchanged.
   */
  public static GalleryItemRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(GalleryItem.class), false, Collections.<String>emptyList());
    GalleryItemRealmProxy obj = new GalleryItemRealmProxy();
    objectContext.clear();
    return obj;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("GalleryItem = proxy[");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{credit:");
    stringBuilder.append(realmGet$credit() != null ? realmGet$credit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{caption:");
    stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{product:");
    stringBuilder.append(realmGet$product() != null ? "Product" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bodyChunks:");
    stringBuilder.append("RealmList<BodyChunk>[").append(realmGet$bodyChunks().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageUrl:");
    stringBuilder.append(realmGet$imageUrl());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageWidth:");
    stringBuilder.append(realmGet$imageWidth());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageHeight:");
    stringBuilder.append(realmGet$imageHeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sequence:");
    stringBuilder.append(realmGet$sequence());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    GalleryItemRealmProxy aGalleryItem = (GalleryItemRealmProxy)o;

    final BaseRealm otherRealm = aGalleryItem.proxyState.getRealm();
    final BaseRealm realm = proxyState.getRealm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // Proxies of the same row read at different Realm versions compare unequal, because the row's
    // contents can differ between versions.
    if (realm.getVersion() != otherRealm.getVersion()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aGalleryItem.proxyState.getRow().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow().getIndex() != aGalleryItem.proxyState.getRow().getIndex()) return false;

    return true;
  }

}
