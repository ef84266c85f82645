/*
 * Maps the Bootstrap model onto a Realm table with seven link columns: six lists (urlMappings,
 * listUrlMappings, newsFilters, newsletters, countries, states) and one single link, splashAd. The
 * nested a_2 holds the column keys that match the schema f() describes. Each proxy instance reads
 * and writes its row through the ProxyState in b and keeps one RealmList wrapper per list column.
 * The static methods bring data in: g builds from JSON, d and c copy an unmanaged object graph, i
 * and j insert, and k and l insert while replacing list contents. Each of them hands nested
 * objects to the class for the linked type and shares a cache map, so an object met again reuses
 * its earlier result. A proxy is meant to be built through m, which fills the object context
 * before the constructor reads it.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.Bootstrap;
import com.elrito.android.mobileapi.model.NewsLetter;
import com.elrito.android.mobileapi.model.bootstrap.ContentUrlMapping;
import com.elrito.android.mobileapi.model.bootstrap.DictionaryCode;
import com.elrito.android.mobileapi.model.bootstrap.ListUrlMapping;
import com.elrito.android.mobileapi.model.bootstrap.NewsFilter;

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

import lo.c_2;
import lo.l_2;
import lo.n_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the Bootstrap model so an instance can be used wherever a Bootstrap is expected. It
 * implements l_2, whose a() this class calls on linked items to reach their ProxyState.
 */
public class w1_2 extends Bootstrap implements l_2 {

  // Column keys of the Bootstrap table.
  public static final class a_2 extends c_2 {
    /**
     * Seven keys in schema order: e urlMappings, f listUrlMappings, g splashAd, h newsFilters, i
     * newsletters, j countries, k states. The constructor fills them and c copies them, so the
     * list-column comments elsewhere map onto these letters.
     */
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;

    public a_2(OsSchemaInfo schemaInfo) {
      // super(7) matches the seven keys set below. Each key comes from b(...), given the property
      // name twice and the info that schemaInfo.b returns for "Bootstrap". A property renamed in
      // f() must be renamed here too, or the lookup no longer matches the schema.
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Bootstrap");
      this.e = b("urlMappings", "urlMappings", objectSchemaInfo);
      this.f = b("listUrlMappings", "listUrlMappings", objectSchemaInfo);
      this.g = b("splashAd", "splashAd", objectSchemaInfo);
      this.h = b("newsFilters", "newsFilters", objectSchemaInfo);
      this.i = b("newsletters", "newsletters", objectSchemaInfo);
      this.j = b("countries", "countries", objectSchemaInfo);
      this.k = b("states", "states", objectSchemaInfo);
    }

    @Override
    public final void c(c_2 src, c_2 dst) {
      // Both casts throw ClassCastException unless both arguments are a_2. All seven keys are
      // copied from src into dst field by field, and src itself is left unchanged.
      final a_2 src1 = (a_2) src;
      final a_2 dst1 = (a_2) dst;
      dst1.e = src1.e;
      dst1.f = src1.f;
      dst1.g = src1.g;
      dst1.h = src1.h;
      dst1.i = src1.i;
      dst1.j = src1.j;
      dst1.k = src1.k;
    }
  }

  /**
   * Built once, during class initialization, and handed out by h(). Its seven properties must stay
   * in step with the seven keys that a_2 reads by name.
   */
  public static final OsObjectSchemaInfo i = f();
  /**
   * Column keys for this proxy's table. b() sets them from the object context, and every accessor
   * reads its column key from here.
   */
  public a_2 a;
  /**
   * Set only in b(). It has no initializer, so a value assigned before this class's constructor
   * body runs is kept, and the constructor depends on that.
   */
  public ProxyState<Bootstrap> b;
  /**
   * Lazily built list wrappers, one per list column: c urlMappings, d listUrlMappings, e
   * newsFilters, f newsletters, g countries, h states. Once a getter sets one, nothing in this
   * class resets it.
   */
  public RealmList<ContentUrlMapping> c;
  public RealmList<ListUrlMapping> d;
  public RealmList<NewsFilter> e;
  public RealmList<NewsLetter> f;
  public RealmList<DictionaryCode> g;
  public RealmList<DictionaryCode> h;

  public w1_2() {
    // b must already have been set by b() when this line runs, or the call throws
    // NullPointerException. m fills the object context before calling this constructor, so b() has
    // data to copy.
    b.p();
  }

  @Override
  public void b() {
    // Returns at once when b is already set. A second call therefore keeps the first ProxyState
    // and column info and does not replace them.
    if (b != null) {
      return;
    }

    // Reads the RealmObjectContext held by BaseRealm.l and copies five of its values into a new
    // ProxyState. m fills this context through g(...) and calls a() on it only after construction,
    // so b() must run inside that window to see the right values.
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.a = (a_2) context.c();
    this.b = new ProxyState<Bootstrap>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<ContentUrlMapping> realmGet$urlMappings() {
    // This call on b.f() comes before the cache check, so it runs on every read and not only the
    // first.
    b.f().f();
    // use the cached value if available
    if (c != null) {
      return c;
    } else {
      // The wrapper is bound to the OsList that G returns for key a.e. Later calls return this
      // same RealmList instance, so every caller shares one wrapper over the stored links.
      OsList osList = b.g().G(a.e);
      c = new RealmList<ContentUrlMapping>(ContentUrlMapping.class, osList, b.f());
      return c;
    }
  }

  @Override
  public void realmSet$urlMappings(RealmList<ContentUrlMapping> value) {
    // The preparation below applies only when b.i() is true. The setter then does nothing if b.d()
    // is false or "urlMappings" appears in the b.e() list.
    if (b.i()) {
      if (!b.d() || b.e().contains("urlMappings")) {
        return;
      }
      // Builds a fresh RealmList instead of editing the caller's list. Null items, and items that
      // RealmObject.isManaged accepts, go in unchanged, and every other item is replaced by
      // realm.W0(item). A list for which I() is true is used as given.
      if (value != null && !value.I()) {
        Realm realm = (Realm) b.f();
        RealmList<ContentUrlMapping> original = value;
        value = new RealmList<ContentUrlMapping>();
        for (ContentUrlMapping item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.W0(item));
          }
        }
      }
    }

    b.f().f();
    OsList links = b.g().G(a.e);
    // When the sizes match, the existing slots are reused. With 3 stored links and 3 new items,
    // three W calls overwrite positions 0 to 2. With 2 new items, K() runs and two l calls append.
    if (value != null && value.size() == links.Z()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ContentUrlMapping linkedObject = value.get(i);
        // b.c runs on each item before that item's key is read through its own a().g().T() and
        // stored at position i.
        b.c(linkedObject);
        links.W(i, ((l_2) linkedObject).a().g().T());
      }
    } else {
      // K() runs before the null check, so setting null leaves urlMappings empty instead of
      // keeping the old links.
      links.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ContentUrlMapping linkedObject = value.get(i);
        b.c(linkedObject);
        links.l(((l_2) linkedObject).a().g().T());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<ListUrlMapping> realmGet$listUrlMappings() {
    b.f().f();
    // use the cached value if available
    if (d != null) {
      return d;
    } else {
      // Same lazy pattern as urlMappings, keyed by a.f and cached in d.
      OsList osList = b.g().G(a.f);
      d = new RealmList<ListUrlMapping>(ListUrlMapping.class, osList, b.f());
      return d;
    }
  }

  @Override
  public void realmSet$listUrlMappings(RealmList<ListUrlMapping> value) {
    if (b.i()) {
      // The b.i() path has the same guard here, with "listUrlMappings" as the name checked against
      // the b.e() list.
      if (!b.d() || b.e().contains("listUrlMappings")) {
        return;
      }
      if (value != null && !value.I()) {
        Realm realm = (Realm) b.f();
        RealmList<ListUrlMapping> original = value;
        value = new RealmList<ListUrlMapping>();
        for (ListUrlMapping item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // Unmanaged ListUrlMapping items also go through realm.W0, like the other mapping
            // list.
            value.add(realm.W0(item));
          }
        }
      }
    }

    b.f().f();
    OsList links = b.g().G(a.f);
    // Uses the same overwrite-or-rebuild rule on the listUrlMappings column (a.f): equal counts
    // lead to W by index, and anything else leads to K() followed by appends.
    if (value != null && value.size() == links.Z()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ListUrlMapping linkedObject = value.get(i);
        b.c(linkedObject);
        links.W(i, ((l_2) linkedObject).a().g().T());
      }
    } else {
      links.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ListUrlMapping linkedObject = value.get(i);
        b.c(linkedObject);
        links.l(((l_2) linkedObject).a().g().T());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Ad realmGet$splashAd() {
    b.f().f();
    // Returns null when M reports true for the splashAd key. Otherwise the Ad is fetched through
    // b.f().s, passing the value from s(a.g), false and an empty list. Unlike the list getters,
    // nothing is cached, so each call makes this lookup again.
    if (b.g().M(a.g)) {
      return null;
    }
    return b.f().s(Ad.class, b.g().s(a.g), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$splashAd(Ad value) {
    // The cast to Realm happens on both paths, although only the b.i() branch uses realm.
    Realm realm = (Realm) b.f();
    if (b.i()) {
      if (!b.d() || b.e().contains("splashAd")) {
        return;
      }
      // An unmanaged Ad is replaced by realm.W0(value) before linking, so the stored key is taken
      // from the result of W0.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.W0(value);
      }

      n_2 row = b.g();
      // null clears the link through J. Otherwise the key goes in through B on row.h(), with this
      // row's own key and true, unlike the j call in the other branch.
      if (value == null) {
        row.J(a.g);
      } else {
        b.c(value);
        row.h().B(a.g, row.T(), ((l_2) value).a().g().T(), true);
      }
    } else {
      // Outside the b.i() path no conversion is done. b.c is called on the value, and its key is
      // written with j on the splashAd column.
      b.f().f();
      if (value == null) {
        b.g().J(a.g);
      } else {
        b.c(value);
        b.g().j(a.g, ((l_2) value).a().g().T());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<NewsFilter> realmGet$newsFilters() {
    b.f().f();
    // use the cached value if available
    if (e != null) {
      return e;
    } else {
      // newsFilters wrapper over key a.h, cached in e after the first call.
      OsList osList = b.g().G(a.h);
      e = new RealmList<NewsFilter>(NewsFilter.class, osList, b.f());
      return e;
    }
  }

  @Override
  public void realmSet$newsFilters(RealmList<NewsFilter> value) {
    if (b.i()) {
      if (!b.d() || b.e().contains("newsFilters")) {
        return;
      }
      if (value != null && !value.I()) {
        Realm realm = (Realm) b.f();
        RealmList<NewsFilter> original = value;
        value = new RealmList<NewsFilter>();
        for (NewsFilter item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // NewsFilter items are converted with realm.h1, not the W0 used for the mapping lists
            // and the dictionary lists.
            value.add(realm.h1(item));
          }
        }
      }
    }

    b.f().f();
    OsList links = b.g().G(a.h);
    // Same rewrite rule on the newsFilters column: with equal counts each position is overwritten
    // by W, otherwise the list is emptied with K() and rebuilt with l.
    if (value != null && value.size() == links.Z()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        NewsFilter linkedObject = value.get(i);
        b.c(linkedObject);
        links.W(i, ((l_2) linkedObject).a().g().T());
      }
    } else {
      links.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        NewsFilter linkedObject = value.get(i);
        b.c(linkedObject);
        links.l(((l_2) linkedObject).a().g().T());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<NewsLetter> realmGet$newsletters() {
    b.f().f();
    // use the cached value if available
    if (f != null) {
      return f;
    } else {
      // newsletters wrapper over key a.i, cached in f.
      OsList osList = b.g().G(a.i);
      f = new RealmList<NewsLetter>(NewsLetter.class, osList, b.f());
      return f;
    }
  }

  @Override
  public void realmSet$newsletters(RealmList<NewsLetter> value) {
    if (b.i()) {
      if (!b.d() || b.e().contains("newsletters")) {
        return;
      }
      if (value != null && !value.I()) {
        Realm realm = (Realm) b.f();
        RealmList<NewsLetter> original = value;
        value = new RealmList<NewsLetter>();
        for (NewsLetter item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // NewsLetter items also go through realm.h1, like NewsFilter.
            value.add(realm.h1(item));
          }
        }
      }
    }

    b.f().f();
    OsList links = b.g().G(a.i);
    if (value != null && value.size() == links.Z()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        NewsLetter linkedObject = value.get(i);
        b.c(linkedObject);
        links.W(i, ((l_2) linkedObject).a().g().T());
      }
    } else {
      links.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        NewsLetter linkedObject = value.get(i);
        b.c(linkedObject);
        links.l(((l_2) linkedObject).a().g().T());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<DictionaryCode> realmGet$countries() {
    b.f().f();
    // use the cached value if available
    if (g != null) {
      return g;
    } else {
      // countries wrapper over key a.j, cached in g. states uses the same item type in a separate
      // column.
      OsList osList = b.g().G(a.j);
      g = new RealmList<DictionaryCode>(DictionaryCode.class, osList, b.f());
      return g;
    }
  }

  @Override
  public void realmSet$countries(RealmList<DictionaryCode> value) {
    if (b.i()) {
      if (!b.d() || b.e().contains("countries")) {
        return;
      }
      if (value != null && !value.I()) {
        Realm realm = (Realm) b.f();
        RealmList<DictionaryCode> original = value;
        value = new RealmList<DictionaryCode>();
        for (DictionaryCode item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // DictionaryCode items for countries are converted with realm.W0.
            value.add(realm.W0(item));
          }
        }
      }
    }

    b.f().f();
    OsList links = b.g().G(a.j);
    // countries keeps the same size-based choice between in-place W writes and a K() clear
    // followed by l appends.
    if (value != null && value.size() == links.Z()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DictionaryCode linkedObject = value.get(i);
        b.c(linkedObject);
        links.W(i, ((l_2) linkedObject).a().g().T());
      }
    } else {
      links.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DictionaryCode linkedObject = value.get(i);
        b.c(linkedObject);
        links.l(((l_2) linkedObject).a().g().T());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<DictionaryCode> realmGet$states() {
    b.f().f();
    // use the cached value if available
    if (h != null) {
      return h;
    } else {
      // states wrapper over key a.k, cached in h, separate from the countries wrapper even though
      // both hold DictionaryCode.
      OsList osList = b.g().G(a.k);
      h = new RealmList<DictionaryCode>(DictionaryCode.class, osList, b.f());
      return h;
    }
  }

  @Override
  public void realmSet$states(RealmList<DictionaryCode> value) {
    if (b.i()) {
      if (!b.d() || b.e().contains("states")) {
        return;
      }
      if (value != null && !value.I()) {
        Realm realm = (Realm) b.f();
        RealmList<DictionaryCode> original = value;
        value = new RealmList<DictionaryCode>();
        for (DictionaryCode item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // states converts unmanaged DictionaryCode items with realm.W0, as countries does.
            value.add(realm.W0(item));
          }
        }
      }
    }

    b.f().f();
    OsList links = b.g().G(a.k);
    // Final list setter with the same rule, for column a.k. A null value empties the stored states
    // list.
    if (value != null && value.size() == links.Z()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DictionaryCode linkedObject = value.get(i);
        b.c(linkedObject);
        links.W(i, ((l_2) linkedObject).a().g().T());
      }
    } else {
      links.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DictionaryCode linkedObject = value.get(i);
        b.c(linkedObject);
        links.l(((l_2) linkedObject).a().g().T());
      }
    }
  }

  @Override
  public ProxyState<?> a() {
    // Exposes b through l_2. Other classes reach linked objects the same way, with a().f() and
    // a().g() on those objects.
    return b;
  }

  // Builds the schema expected for the Bootstrap table.
  public static OsObjectSchemaInfo f() {
    // The 7 matches the seven b(...) calls that follow. countries and states both target
    // DictionaryCode, so two columns share one linked class.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Bootstrap", false, 7, 0);
    builder.b("", "urlMappings", RealmFieldType.LIST, "ContentUrlMapping");
    builder.b("", "listUrlMappings", RealmFieldType.LIST, "ListUrlMapping");
    builder.b("", "splashAd", RealmFieldType.OBJECT, "Ad");
    builder.b("", "newsFilters", RealmFieldType.LIST, "NewsFilter");
    builder.b("", "newsletters", RealmFieldType.LIST, "NewsLetter");
    builder.b("", "countries", RealmFieldType.LIST, "DictionaryCode");
    builder.b("", "states", RealmFieldType.LIST, "DictionaryCode");
    return builder.e();
  }

  public static OsObjectSchemaInfo h() {
    // Returns the schema cached in i instead of building a new one.
    return i;
  }

  public static a_2 e(OsSchemaInfo schemaInfo) {
    // Each call resolves all seven keys again from schemaInfo through the a_2 constructor.
    return new a_2(schemaInfo);
  }

  // Creates a managed Bootstrap from a JSON object.
  public static Bootstrap g(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects every property name that json contains, including those whose value is JSON null,
    // and passes the list to realm.p1 together with true.
    final List<String> excludeFields = new ArrayList<String>(7);
    if (json.has("urlMappings")) {
      excludeFields.add("urlMappings");
    }
    if (json.has("listUrlMappings")) {
      excludeFields.add("listUrlMappings");
    }
    if (json.has("splashAd")) {
      excludeFields.add("splashAd");
    }
    if (json.has("newsFilters")) {
      excludeFields.add("newsFilters");
    }
    if (json.has("newsletters")) {
      excludeFields.add("newsletters");
    }
    if (json.has("countries")) {
      excludeFields.add("countries");
    }
    if (json.has("states")) {
      excludeFields.add("states");
    }
    Bootstrap obj = realm.p1(Bootstrap.class, true, excludeFields);

    // Example: {"countries":[{...},{...}],"states":null} gives excludeFields [countries, states].
    // countries is cleared and refilled with two objects from q3_2.g, states is set to null, which
    // empties its list, and the other five properties are left as p1 created them.
    if (json.has("urlMappings")) {
      if (json.isNull("urlMappings")) {
        obj.realmSet$urlMappings(null);
      } else {
        // Clears the list before appending, so the result holds only the array's elements.
        // getJSONArray throws JSONException when the value is not an array, and properties handled
        // earlier stay written.
        obj.realmGet$urlMappings().clear();
        JSONArray array = json.getJSONArray("urlMappings");
        for (int i = 0; i < array.length(); i++) {
          // Each element is built by o3_2.g with the same update flag. getJSONObject throws
          // JSONException if an element is not an object.
          ContentUrlMapping item = o3_2.g(realm, array.getJSONObject(i), update);
          obj.realmGet$urlMappings().add(item);
        }
      }
    }
    if (json.has("listUrlMappings")) {
      if (json.isNull("listUrlMappings")) {
        obj.realmSet$listUrlMappings(null);
      } else {
        obj.realmGet$listUrlMappings().clear();
        JSONArray array = json.getJSONArray("listUrlMappings");
        for (int i = 0; i < array.length(); i++) {
          ListUrlMapping item = u3_2.g(realm, array.getJSONObject(i), update);
          obj.realmGet$listUrlMappings().add(item);
        }
      }
    }
    if (json.has("splashAd")) {
      if (json.isNull("splashAd")) {
        obj.realmSet$splashAd(null);
      } else {
        // The Ad comes from q1_2.g with the same update flag. A non-object value makes
        // getJSONObject throw JSONException.
        Ad splashAdObj = q1_2.g(realm, json.getJSONObject("splashAd"), update);
        obj.realmSet$splashAd(splashAdObj);
      }
    }
    if (json.has("newsFilters")) {
      if (json.isNull("newsFilters")) {
        obj.realmSet$newsFilters(null);
      } else {
        obj.realmGet$newsFilters().clear();
        JSONArray array = json.getJSONArray("newsFilters");
        for (int i = 0; i < array.length(); i++) {
          // NewsFilter elements come from w3_2.g, and NewsLetter elements below come from u2_2.g.
          NewsFilter item = w3_2.g(realm, array.getJSONObject(i), update);
          obj.realmGet$newsFilters().add(item);
        }
      }
    }
    if (json.has("newsletters")) {
      if (json.isNull("newsletters")) {
        obj.realmSet$newsletters(null);
      } else {
        obj.realmGet$newsletters().clear();
        JSONArray array = json.getJSONArray("newsletters");
        for (int i = 0; i < array.length(); i++) {
          NewsLetter item = u2_2.g(realm, array.getJSONObject(i), update);
          obj.realmGet$newsletters().add(item);
        }
      }
    }
    if (json.has("countries")) {
      if (json.isNull("countries")) {
        obj.realmSet$countries(null);
      } else {
        obj.realmGet$countries().clear();
        JSONArray array = json.getJSONArray("countries");
        for (int i = 0; i < array.length(); i++) {
          // Both countries and states build their elements with q3_2.g.
          DictionaryCode item = q3_2.g(realm, array.getJSONObject(i), update);
          obj.realmGet$countries().add(item);
        }
      }
    }
    if (json.has("states")) {
      if (json.isNull("states")) {
        obj.realmSet$states(null);
      } else {
        obj.realmGet$states().clear();
        JSONArray array = json.getJSONArray("states");
        for (int i = 0; i < array.length(); i++) {
          DictionaryCode item = q3_2.g(realm, array.getJSONObject(i), update);
          obj.realmGet$states().add(item);
        }
      }
    }
    return obj;
  }

  // Returns the object itself if it already belongs to this Realm, else a cached or new copy.
  public static Bootstrap d(Realm realm, a_2 columnInfo, Bootstrap object, boolean update,
      Map<RealmModel, l_2> cache, Set<ImportFlag> flags) {
    // Frozen objects and plain model instances skip this block and go on to be copied.
    if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
      l_2 proxy = (l_2) object;
      if (proxy.a().f() != null) {
        final BaseRealm otherRealm = proxy.a().f();
        // Compares the c fields of the two realms. When they differ, the method throws with a
        // message about instances on other threads.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object from a realm with the same path is returned unchanged and nothing is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // A copy made earlier with the same cache map is reused, so an object reached through several
    // links maps to one managed copy.
    l_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Bootstrap) cachedRealmObject;
    }
    return c(realm, columnInfo, object, update, cache, flags);
  }

  // Creates a new managed row for the object and copies its links into it.
  public static Bootstrap c(Realm realm, a_2 columnInfo, Bootstrap newObject, boolean update,
      Map<RealmModel, l_2> cache, Set<ImportFlag> flags) {
    // The cache is checked here as well as in d, so a direct call to c still reuses an earlier
    // copy.
    l_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Bootstrap) cachedRealmObject;
    }

    Table table = realm.y1(Bootstrap.class);
    // The new row comes from OsObjectBuilder's A1 on the Bootstrap table and is wrapped through m
    // before any link is copied.
    w1_2 realmObjectCopy = m(realm, new OsObjectBuilder(table, flags).A1());
    // The copy is registered before the links are walked, so a nested object that refers back to
    // this Bootstrap finds it in the cache instead of starting a second copy.
    cache.put(newObject, realmObjectCopy);

    RealmList<ContentUrlMapping> urlMappingsList = newObject.realmGet$urlMappings();
    // A null source list leaves the new row's list as created. Otherwise the list is cleared and
    // each item is added, taken from the cache or copied with o3_2.d using the same update, cache
    // and flags.
    if (urlMappingsList != null) {
      RealmList<ContentUrlMapping> urlMappingsRealmList = realmObjectCopy.realmGet$urlMappings();
      urlMappingsRealmList.clear();
      for (int i = 0; i < urlMappingsList.size(); i++) {
        ContentUrlMapping urlMappingsItem = urlMappingsList.get(i);
        ContentUrlMapping cacheUrlMappings = (ContentUrlMapping) cache.get(urlMappingsItem);
        if (cacheUrlMappings == null) {
          cacheUrlMappings = o3_2.d(realm, (o3_2.a_2) realm.X().e(ContentUrlMapping.class), urlMappingsItem, update, cache, flags);
        }
        urlMappingsRealmList.add(cacheUrlMappings);
      }
    }

    RealmList<ListUrlMapping> listUrlMappingsList = newObject.realmGet$listUrlMappings();
    if (listUrlMappingsList != null) {
      RealmList<ListUrlMapping> listUrlMappingsRealmList = realmObjectCopy.realmGet$listUrlMappings();
      listUrlMappingsRealmList.clear();
      for (int i = 0; i < listUrlMappingsList.size(); i++) {
        ListUrlMapping listUrlMappingsItem = listUrlMappingsList.get(i);
        ListUrlMapping cacheListUrlMappings = (ListUrlMapping) cache.get(listUrlMappingsItem);
        if (cacheListUrlMappings == null) {
          // ListUrlMapping items are copied with u3_2.d and the column info that realm.X().e
          // returns for their class.
          cacheListUrlMappings = u3_2.d(realm, (u3_2.a_2) realm.X().e(ListUrlMapping.class), listUrlMappingsItem, update, cache, flags);
        }
        listUrlMappingsRealmList.add(cacheListUrlMappings);
      }
    }

    Ad splashAdObj = newObject.realmGet$splashAd();
    Ad cacheSplashAd;
    // splashAd is written even when it is null. realmSet$splashAd then clears the link through J
    // on either of its paths.
    if (splashAdObj == null) {
      cacheSplashAd = null;
    } else {
      cacheSplashAd = (Ad) cache.get(splashAdObj);
      if (cacheSplashAd == null) {
        cacheSplashAd = q1_2.d(realm, (q1_2.a_2) realm.X().e(Ad.class), splashAdObj, update, cache, flags);
      }
    }
    realmObjectCopy.realmSet$splashAd(cacheSplashAd);

    RealmList<NewsFilter> newsFiltersList = newObject.realmGet$newsFilters();
    if (newsFiltersList != null) {
      RealmList<NewsFilter> newsFiltersRealmList = realmObjectCopy.realmGet$newsFilters();
      newsFiltersRealmList.clear();
      for (int i = 0; i < newsFiltersList.size(); i++) {
        NewsFilter newsFiltersItem = newsFiltersList.get(i);
        NewsFilter cacheNewsFilters = (NewsFilter) cache.get(newsFiltersItem);
        if (cacheNewsFilters == null) {
          // NewsFilter items go to w3_2.d, and NewsLetter items below go to u2_2.d.
          cacheNewsFilters = w3_2.d(realm, (w3_2.a_2) realm.X().e(NewsFilter.class), newsFiltersItem, update, cache, flags);
        }
        newsFiltersRealmList.add(cacheNewsFilters);
      }
    }

    RealmList<NewsLetter> newslettersList = newObject.realmGet$newsletters();
    if (newslettersList != null) {
      RealmList<NewsLetter> newslettersRealmList = realmObjectCopy.realmGet$newsletters();
      newslettersRealmList.clear();
      for (int i = 0; i < newslettersList.size(); i++) {
        NewsLetter newslettersItem = newslettersList.get(i);
        NewsLetter cacheNewsletters = (NewsLetter) cache.get(newslettersItem);
        if (cacheNewsletters == null) {
          cacheNewsletters = u2_2.d(realm, (u2_2.a_2) realm.X().e(NewsLetter.class), newslettersItem, update, cache, flags);
        }
        newslettersRealmList.add(cacheNewsletters);
      }
    }

    RealmList<DictionaryCode> countriesList = newObject.realmGet$countries();
    if (countriesList != null) {
      RealmList<DictionaryCode> countriesRealmList = realmObjectCopy.realmGet$countries();
      countriesRealmList.clear();
      for (int i = 0; i < countriesList.size(); i++) {
        DictionaryCode countriesItem = countriesList.get(i);
        DictionaryCode cacheCountries = (DictionaryCode) cache.get(countriesItem);
        if (cacheCountries == null) {
          // countries and states both use q3_2.d and share the cache, so a DictionaryCode that
          // appears in both lists is copied once and linked twice.
          cacheCountries = q3_2.d(realm, (q3_2.a_2) realm.X().e(DictionaryCode.class), countriesItem, update, cache, flags);
        }
        countriesRealmList.add(cacheCountries);
      }
    }

    RealmList<DictionaryCode> statesList = newObject.realmGet$states();
    if (statesList != null) {
      RealmList<DictionaryCode> statesRealmList = realmObjectCopy.realmGet$states();
      statesRealmList.clear();
      for (int i = 0; i < statesList.size(); i++) {
        DictionaryCode statesItem = statesList.get(i);
        DictionaryCode cacheStates = (DictionaryCode) cache.get(statesItem);
        if (cacheStates == null) {
          cacheStates = q3_2.d(realm, (q3_2.a_2) realm.X().e(DictionaryCode.class), statesItem, update, cache, flags);
        }
        statesRealmList.add(cacheStates);
      }
    }
    return realmObjectCopy;
  }

  // Inserts the object as a new row and returns its key.
  public static long i(Realm realm, Bootstrap object, Map<RealmModel, Long> cache) {
    // An unfrozen proxy whose realm has the same path returns its existing key, and no row is
    // created.
    if (object instanceof l_2 && !RealmObject.isFrozen(object)
      && ((l_2) object).a().f() != null
      && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
      return ((l_2) object).a().g().T();
    }
    Table table = realm.y1(Bootstrap.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Bootstrap.class);
    // The new key is cached before the links are written, so nested inserts that point back here
    // reuse rowIndex.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    RealmList<ContentUrlMapping> urlMappingsList = object.realmGet$urlMappings();
    // Null lists and a null splashAd are skipped, leaving the new row's defaults. k and l clear
    // them instead.
    if (urlMappingsList != null) {
      // Each list gets its own OsList built from table.r(rowIndex) and the column key, and l
      // appends the key taken from the cache or from o3_2.i.
      OsList urlMappingsOsList = new OsList(table.r(rowIndex), columnInfo.e);
      for (ContentUrlMapping urlMappingsItem : urlMappingsList) {
        Long cacheItemIndexUrlMappings = cache.get(urlMappingsItem);
        if (cacheItemIndexUrlMappings == null) {
          cacheItemIndexUrlMappings = o3_2.i(realm, urlMappingsItem, cache);
        }
        urlMappingsOsList.l(cacheItemIndexUrlMappings);
      }
    }
    RealmList<ListUrlMapping> listUrlMappingsList = object.realmGet$listUrlMappings();
    if (listUrlMappingsList != null) {
      OsList listUrlMappingsOsList = new OsList(table.r(rowIndex), columnInfo.f);
      for (ListUrlMapping listUrlMappingsItem : listUrlMappingsList) {
        Long cacheItemIndexListUrlMappings = cache.get(listUrlMappingsItem);
        if (cacheItemIndexListUrlMappings == null) {
          cacheItemIndexListUrlMappings = u3_2.i(realm, listUrlMappingsItem, cache);
        }
        listUrlMappingsOsList.l(cacheItemIndexListUrlMappings);
      }
    }
    Ad splashAdObj = object.realmGet$splashAd();
    if (splashAdObj != null) {
      Long cacheIndexsplashAd = cache.get(splashAdObj);
      if (cacheIndexsplashAd == null) {
        cacheIndexsplashAd = q1_2.i(realm, splashAdObj, cache);
      }
      // The Ad link is set directly through the table's native pointer, using a key from the cache
      // or from q1_2.i.
      Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheIndexsplashAd, false);
    }
    RealmList<NewsFilter> newsFiltersList = object.realmGet$newsFilters();
    if (newsFiltersList != null) {
      OsList newsFiltersOsList = new OsList(table.r(rowIndex), columnInfo.h);
      for (NewsFilter newsFiltersItem : newsFiltersList) {
        Long cacheItemIndexNewsFilters = cache.get(newsFiltersItem);
        if (cacheItemIndexNewsFilters == null) {
          // Nested NewsFilter, NewsLetter and DictionaryCode items go through the i of w3_2, u2_2
          // and q3_2, all sharing the same cache.
          cacheItemIndexNewsFilters = w3_2.i(realm, newsFiltersItem, cache);
        }
        newsFiltersOsList.l(cacheItemIndexNewsFilters);
      }
    }
    RealmList<NewsLetter> newslettersList = object.realmGet$newsletters();
    if (newslettersList != null) {
      OsList newslettersOsList = new OsList(table.r(rowIndex), columnInfo.i);
      for (NewsLetter newslettersItem : newslettersList) {
        Long cacheItemIndexNewsletters = cache.get(newslettersItem);
        if (cacheItemIndexNewsletters == null) {
          cacheItemIndexNewsletters = u2_2.i(realm, newslettersItem, cache);
        }
        newslettersOsList.l(cacheItemIndexNewsletters);
      }
    }
    RealmList<DictionaryCode> countriesList = object.realmGet$countries();
    if (countriesList != null) {
      OsList countriesOsList = new OsList(table.r(rowIndex), columnInfo.j);
      for (DictionaryCode countriesItem : countriesList) {
        Long cacheItemIndexCountries = cache.get(countriesItem);
        if (cacheItemIndexCountries == null) {
          cacheItemIndexCountries = q3_2.i(realm, countriesItem, cache);
        }
        countriesOsList.l(cacheItemIndexCountries);
      }
    }
    RealmList<DictionaryCode> statesList = object.realmGet$states();
    if (statesList != null) {
      OsList statesOsList = new OsList(table.r(rowIndex), columnInfo.k);
      for (DictionaryCode statesItem : statesList) {
        Long cacheItemIndexStates = cache.get(statesItem);
        if (cacheItemIndexStates == null) {
          cacheItemIndexStates = q3_2.i(realm, statesItem, cache);
        }
        statesOsList.l(cacheItemIndexStates);
      }
    }
    return rowIndex;
  }

  // Inserts every object of the iterator as a new row.
  public static void j(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // The table, its native pointer and the column info are looked up once for the whole iterator,
    // not once per object.
    Table table = realm.y1(Bootstrap.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Bootstrap.class);
    Bootstrap object = null;
    while (objects.hasNext()) {
      object = (Bootstrap) objects.next();
      // An object already in the cache was handled earlier in this batch or as a nested item, so
      // it gets no second row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof l_2 && !RealmObject.isFrozen(object)
        && ((l_2) object).a().f() != null
        && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
        // A same-path proxy is recorded under its existing key, so later links to it resolve
        // without inserting anything.
        cache.put(object, ((l_2) object).a().g().T());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      // From here on the steps match i for a single object, with null lists and a null splashAd
      // left unwritten.
      cache.put(object, rowIndex);
      RealmList<ContentUrlMapping> urlMappingsList = object.realmGet$urlMappings();
      if (urlMappingsList != null) {
        OsList urlMappingsOsList = new OsList(table.r(rowIndex), columnInfo.e);
        for (ContentUrlMapping urlMappingsItem : urlMappingsList) {
          Long cacheItemIndexUrlMappings = cache.get(urlMappingsItem);
          if (cacheItemIndexUrlMappings == null) {
            cacheItemIndexUrlMappings = o3_2.i(realm, urlMappingsItem, cache);
          }
          urlMappingsOsList.l(cacheItemIndexUrlMappings);
        }
      }
      RealmList<ListUrlMapping> listUrlMappingsList = object.realmGet$listUrlMappings();
      if (listUrlMappingsList != null) {
        OsList listUrlMappingsOsList = new OsList(table.r(rowIndex), columnInfo.f);
        for (ListUrlMapping listUrlMappingsItem : listUrlMappingsList) {
          Long cacheItemIndexListUrlMappings = cache.get(listUrlMappingsItem);
          if (cacheItemIndexListUrlMappings == null) {
            cacheItemIndexListUrlMappings = u3_2.i(realm, listUrlMappingsItem, cache);
          }
          listUrlMappingsOsList.l(cacheItemIndexListUrlMappings);
        }
      }
      Ad splashAdObj = object.realmGet$splashAd();
      if (splashAdObj != null) {
        Long cacheIndexsplashAd = cache.get(splashAdObj);
        if (cacheIndexsplashAd == null) {
          cacheIndexsplashAd = q1_2.i(realm, splashAdObj, cache);
        }
        // When splashAd is null no link is set, so the new row keeps its default for that column.
        Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheIndexsplashAd, false);
      }
      RealmList<NewsFilter> newsFiltersList = object.realmGet$newsFilters();
      if (newsFiltersList != null) {
        OsList newsFiltersOsList = new OsList(table.r(rowIndex), columnInfo.h);
        for (NewsFilter newsFiltersItem : newsFiltersList) {
          Long cacheItemIndexNewsFilters = cache.get(newsFiltersItem);
          if (cacheItemIndexNewsFilters == null) {
            cacheItemIndexNewsFilters = w3_2.i(realm, newsFiltersItem, cache);
          }
          newsFiltersOsList.l(cacheItemIndexNewsFilters);
        }
      }
      RealmList<NewsLetter> newslettersList = object.realmGet$newsletters();
      if (newslettersList != null) {
        OsList newslettersOsList = new OsList(table.r(rowIndex), columnInfo.i);
        for (NewsLetter newslettersItem : newslettersList) {
          Long cacheItemIndexNewsletters = cache.get(newslettersItem);
          if (cacheItemIndexNewsletters == null) {
            cacheItemIndexNewsletters = u2_2.i(realm, newslettersItem, cache);
          }
          newslettersOsList.l(cacheItemIndexNewsletters);
        }
      }
      RealmList<DictionaryCode> countriesList = object.realmGet$countries();
      if (countriesList != null) {
        OsList countriesOsList = new OsList(table.r(rowIndex), columnInfo.j);
        for (DictionaryCode countriesItem : countriesList) {
          Long cacheItemIndexCountries = cache.get(countriesItem);
          if (cacheItemIndexCountries == null) {
            cacheItemIndexCountries = q3_2.i(realm, countriesItem, cache);
          }
          countriesOsList.l(cacheItemIndexCountries);
        }
      }
      RealmList<DictionaryCode> statesList = object.realmGet$states();
      if (statesList != null) {
        OsList statesOsList = new OsList(table.r(rowIndex), columnInfo.k);
        for (DictionaryCode statesItem : statesList) {
          Long cacheItemIndexStates = cache.get(statesItem);
          if (cacheItemIndexStates == null) {
            cacheItemIndexStates = q3_2.i(realm, statesItem, cache);
          }
          statesOsList.l(cacheItemIndexStates);
        }
      }
    }
  }

  // Inserts the object as a new row, replacing the contents of its link lists, and returns its key.
  public static long k(Realm realm, Bootstrap object,
      Map<RealmModel, Long> cache) {
    // Same early return as i: an unfrozen proxy in a realm with the same path gives back its own
    // key.
    if (object instanceof l_2 && !RealmObject.isFrozen(object)
      && ((l_2) object).a().f() != null
      && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
      return ((l_2) object).a().g().T();
    }
    Table table = realm.y1(Bootstrap.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Bootstrap.class);
    // No lookup for an existing row happens here. A new row is created whenever the object is not
    // a same-path proxy.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    // The OsList is opened before the source list is read so that its Z() count can be compared.
    // Equal counts overwrite by position with W, and anything else runs K() and then appends with
    // l.
    OsList urlMappingsOsList = new OsList(table.r(rowIndex), columnInfo.e);
    RealmList<ContentUrlMapping> urlMappingsList = object.realmGet$urlMappings();
    // Example: Z() of 0 with an empty source list takes the first branch and writes nothing. A
    // null source list takes the second branch, where K() leaves the column empty.
    if (urlMappingsList != null && urlMappingsList.size() == urlMappingsOsList.Z()) {
      int objects = urlMappingsList.size();
      for (int i = 0; i < objects; i++) {
        ContentUrlMapping urlMappingsItem = urlMappingsList.get(i);
        Long cacheItemIndexUrlMappings = cache.get(urlMappingsItem);
        if (cacheItemIndexUrlMappings == null) {
          // Nested items go through o3_2.k, the replacing variant, so the whole linked graph
          // follows k's rules.
          cacheItemIndexUrlMappings = o3_2.k(realm, urlMappingsItem, cache);
        }
        urlMappingsOsList.W(i, cacheItemIndexUrlMappings);
      }
    } else {
      urlMappingsOsList.K();
      if (urlMappingsList != null) {
        for (ContentUrlMapping urlMappingsItem : urlMappingsList) {
          Long cacheItemIndexUrlMappings = cache.get(urlMappingsItem);
          if (cacheItemIndexUrlMappings == null) {
            cacheItemIndexUrlMappings = o3_2.k(realm, urlMappingsItem, cache);
          }
          urlMappingsOsList.l(cacheItemIndexUrlMappings);
        }
      }
    }
    OsList listUrlMappingsOsList = new OsList(table.r(rowIndex), columnInfo.f);
    RealmList<ListUrlMapping> listUrlMappingsList = object.realmGet$listUrlMappings();
    if (listUrlMappingsList != null && listUrlMappingsList.size() == listUrlMappingsOsList.Z()) {
      int objects = listUrlMappingsList.size();
      for (int i = 0; i < objects; i++) {
        ListUrlMapping listUrlMappingsItem = listUrlMappingsList.get(i);
        Long cacheItemIndexListUrlMappings = cache.get(listUrlMappingsItem);
        if (cacheItemIndexListUrlMappings == null) {
          cacheItemIndexListUrlMappings = u3_2.k(realm, listUrlMappingsItem, cache);
        }
        listUrlMappingsOsList.W(i, cacheItemIndexListUrlMappings);
      }
    } else {
      listUrlMappingsOsList.K();
      if (listUrlMappingsList != null) {
        for (ListUrlMapping listUrlMappingsItem : listUrlMappingsList) {
          Long cacheItemIndexListUrlMappings = cache.get(listUrlMappingsItem);
          if (cacheItemIndexListUrlMappings == null) {
            cacheItemIndexListUrlMappings = u3_2.k(realm, listUrlMappingsItem, cache);
          }
          listUrlMappingsOsList.l(cacheItemIndexListUrlMappings);
        }
      }
    }
    Ad splashAdObj = object.realmGet$splashAd();
    if (splashAdObj != null) {
      Long cacheIndexsplashAd = cache.get(splashAdObj);
      if (cacheIndexsplashAd == null) {
        cacheIndexsplashAd = q1_2.k(realm, splashAdObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheIndexsplashAd, false);
    } else {
      // A null splashAd clears the link with nativeNullifyLink, where i would leave it untouched.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
    }
    OsList newsFiltersOsList = new OsList(table.r(rowIndex), columnInfo.h);
    RealmList<NewsFilter> newsFiltersList = object.realmGet$newsFilters();
    if (newsFiltersList != null && newsFiltersList.size() == newsFiltersOsList.Z()) {
      int objects = newsFiltersList.size();
      for (int i = 0; i < objects; i++) {
        NewsFilter newsFiltersItem = newsFiltersList.get(i);
        Long cacheItemIndexNewsFilters = cache.get(newsFiltersItem);
        if (cacheItemIndexNewsFilters == null) {
          // NewsFilter, NewsLetter and DictionaryCode items use the k of w3_2, u2_2 and q3_2,
          // sharing the cache.
          cacheItemIndexNewsFilters = w3_2.k(realm, newsFiltersItem, cache);
        }
        newsFiltersOsList.W(i, cacheItemIndexNewsFilters);
      }
    } else {
      newsFiltersOsList.K();
      if (newsFiltersList != null) {
        for (NewsFilter newsFiltersItem : newsFiltersList) {
          Long cacheItemIndexNewsFilters = cache.get(newsFiltersItem);
          if (cacheItemIndexNewsFilters == null) {
            cacheItemIndexNewsFilters = w3_2.k(realm, newsFiltersItem, cache);
          }
          newsFiltersOsList.l(cacheItemIndexNewsFilters);
        }
      }
    }
    OsList newslettersOsList = new OsList(table.r(rowIndex), columnInfo.i);
    RealmList<NewsLetter> newslettersList = object.realmGet$newsletters();
    if (newslettersList != null && newslettersList.size() == newslettersOsList.Z()) {
      int objects = newslettersList.size();
      for (int i = 0; i < objects; i++) {
        NewsLetter newslettersItem = newslettersList.get(i);
        Long cacheItemIndexNewsletters = cache.get(newslettersItem);
        if (cacheItemIndexNewsletters == null) {
          cacheItemIndexNewsletters = u2_2.k(realm, newslettersItem, cache);
        }
        newslettersOsList.W(i, cacheItemIndexNewsletters);
      }
    } else {
      newslettersOsList.K();
      if (newslettersList != null) {
        for (NewsLetter newslettersItem : newslettersList) {
          Long cacheItemIndexNewsletters = cache.get(newslettersItem);
          if (cacheItemIndexNewsletters == null) {
            cacheItemIndexNewsletters = u2_2.k(realm, newslettersItem, cache);
          }
          newslettersOsList.l(cacheItemIndexNewsletters);
        }
      }
    }
    OsList countriesOsList = new OsList(table.r(rowIndex), columnInfo.j);
    RealmList<DictionaryCode> countriesList = object.realmGet$countries();
    if (countriesList != null && countriesList.size() == countriesOsList.Z()) {
      int objects = countriesList.size();
      for (int i = 0; i < objects; i++) {
        DictionaryCode countriesItem = countriesList.get(i);
        Long cacheItemIndexCountries = cache.get(countriesItem);
        if (cacheItemIndexCountries == null) {
          cacheItemIndexCountries = q3_2.k(realm, countriesItem, cache);
        }
        countriesOsList.W(i, cacheItemIndexCountries);
      }
    } else {
      countriesOsList.K();
      if (countriesList != null) {
        for (DictionaryCode countriesItem : countriesList) {
          Long cacheItemIndexCountries = cache.get(countriesItem);
          if (cacheItemIndexCountries == null) {
            cacheItemIndexCountries = q3_2.k(realm, countriesItem, cache);
          }
          countriesOsList.l(cacheItemIndexCountries);
        }
      }
    }
    OsList statesOsList = new OsList(table.r(rowIndex), columnInfo.k);
    RealmList<DictionaryCode> statesList = object.realmGet$states();
    if (statesList != null && statesList.size() == statesOsList.Z()) {
      int objects = statesList.size();
      for (int i = 0; i < objects; i++) {
        DictionaryCode statesItem = statesList.get(i);
        Long cacheItemIndexStates = cache.get(statesItem);
        if (cacheItemIndexStates == null) {
          cacheItemIndexStates = q3_2.k(realm, statesItem, cache);
        }
        statesOsList.W(i, cacheItemIndexStates);
      }
    } else {
      statesOsList.K();
      if (statesList != null) {
        for (DictionaryCode statesItem : statesList) {
          Long cacheItemIndexStates = cache.get(statesItem);
          if (cacheItemIndexStates == null) {
            cacheItemIndexStates = q3_2.k(realm, statesItem, cache);
          }
          statesOsList.l(cacheItemIndexStates);
        }
      }
    }
    return rowIndex;
  }

  // Inserts every object of the iterator as a new row, replacing the contents of its link lists.
  public static void l(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Runs the steps of k for each object from the iterator, with the same skips as j for cached
    // objects and same-path proxies.
    Table table = realm.y1(Bootstrap.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Bootstrap.class);
    Bootstrap object = null;
    while (objects.hasNext()) {
      object = (Bootstrap) objects.next();
      // Objects already cached in this batch, or as nested items, are not inserted again.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof l_2 && !RealmObject.isFrozen(object)
        && ((l_2) object).a().f() != null
        && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
        // The existing key is cached, so later links to this object resolve without a new row.
        cache.put(object, ((l_2) object).a().g().T());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      OsList urlMappingsOsList = new OsList(table.r(rowIndex), columnInfo.e);
      RealmList<ContentUrlMapping> urlMappingsList = object.realmGet$urlMappings();
      // Same size comparison as in k: equal counts lead to W by position, and otherwise K() runs
      // and l appends.
      if (urlMappingsList != null && urlMappingsList.size() == urlMappingsOsList.Z()) {
        int objectCount = urlMappingsList.size();
        for (int i = 0; i < objectCount; i++) {
          ContentUrlMapping urlMappingsItem = urlMappingsList.get(i);
          Long cacheItemIndexUrlMappings = cache.get(urlMappingsItem);
          if (cacheItemIndexUrlMappings == null) {
            cacheItemIndexUrlMappings = o3_2.k(realm, urlMappingsItem, cache);
          }
          urlMappingsOsList.W(i, cacheItemIndexUrlMappings);
        }
      } else {
        urlMappingsOsList.K();
        if (urlMappingsList != null) {
          for (ContentUrlMapping urlMappingsItem : urlMappingsList) {
            Long cacheItemIndexUrlMappings = cache.get(urlMappingsItem);
            if (cacheItemIndexUrlMappings == null) {
              cacheItemIndexUrlMappings = o3_2.k(realm, urlMappingsItem, cache);
            }
            urlMappingsOsList.l(cacheItemIndexUrlMappings);
          }
        }
      }
      OsList listUrlMappingsOsList = new OsList(table.r(rowIndex), columnInfo.f);
      RealmList<ListUrlMapping> listUrlMappingsList = object.realmGet$listUrlMappings();
      if (listUrlMappingsList != null && listUrlMappingsList.size() == listUrlMappingsOsList.Z()) {
        int objectCount = listUrlMappingsList.size();
        for (int i = 0; i < objectCount; i++) {
          ListUrlMapping listUrlMappingsItem = listUrlMappingsList.get(i);
          Long cacheItemIndexListUrlMappings = cache.get(listUrlMappingsItem);
          if (cacheItemIndexListUrlMappings == null) {
            cacheItemIndexListUrlMappings = u3_2.k(realm, listUrlMappingsItem, cache);
          }
          listUrlMappingsOsList.W(i, cacheItemIndexListUrlMappings);
        }
      } else {
        listUrlMappingsOsList.K();
        if (listUrlMappingsList != null) {
          for (ListUrlMapping listUrlMappingsItem : listUrlMappingsList) {
            Long cacheItemIndexListUrlMappings = cache.get(listUrlMappingsItem);
            if (cacheItemIndexListUrlMappings == null) {
              cacheItemIndexListUrlMappings = u3_2.k(realm, listUrlMappingsItem, cache);
            }
            listUrlMappingsOsList.l(cacheItemIndexListUrlMappings);
          }
        }
      }
      Ad splashAdObj = object.realmGet$splashAd();
      if (splashAdObj != null) {
        Long cacheIndexsplashAd = cache.get(splashAdObj);
        if (cacheIndexsplashAd == null) {
          cacheIndexsplashAd = q1_2.k(realm, splashAdObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheIndexsplashAd, false);
      } else {
        // A null splashAd clears the link, as in k.
        Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
      }
      OsList newsFiltersOsList = new OsList(table.r(rowIndex), columnInfo.h);
      RealmList<NewsFilter> newsFiltersList = object.realmGet$newsFilters();
      if (newsFiltersList != null && newsFiltersList.size() == newsFiltersOsList.Z()) {
        int objectCount = newsFiltersList.size();
        for (int i = 0; i < objectCount; i++) {
          NewsFilter newsFiltersItem = newsFiltersList.get(i);
          Long cacheItemIndexNewsFilters = cache.get(newsFiltersItem);
          if (cacheItemIndexNewsFilters == null) {
            cacheItemIndexNewsFilters = w3_2.k(realm, newsFiltersItem, cache);
          }
          newsFiltersOsList.W(i, cacheItemIndexNewsFilters);
        }
      } else {
        newsFiltersOsList.K();
        if (newsFiltersList != null) {
          for (NewsFilter newsFiltersItem : newsFiltersList) {
            Long cacheItemIndexNewsFilters = cache.get(newsFiltersItem);
            if (cacheItemIndexNewsFilters == null) {
              cacheItemIndexNewsFilters = w3_2.k(realm, newsFiltersItem, cache);
            }
            newsFiltersOsList.l(cacheItemIndexNewsFilters);
          }
        }
      }
      OsList newslettersOsList = new OsList(table.r(rowIndex), columnInfo.i);
      RealmList<NewsLetter> newslettersList = object.realmGet$newsletters();
      if (newslettersList != null && newslettersList.size() == newslettersOsList.Z()) {
        int objectCount = newslettersList.size();
        for (int i = 0; i < objectCount; i++) {
          NewsLetter newslettersItem = newslettersList.get(i);
          Long cacheItemIndexNewsletters = cache.get(newslettersItem);
          if (cacheItemIndexNewsletters == null) {
            cacheItemIndexNewsletters = u2_2.k(realm, newslettersItem, cache);
          }
          newslettersOsList.W(i, cacheItemIndexNewsletters);
        }
      } else {
        newslettersOsList.K();
        if (newslettersList != null) {
          for (NewsLetter newslettersItem : newslettersList) {
            Long cacheItemIndexNewsletters = cache.get(newslettersItem);
            if (cacheItemIndexNewsletters == null) {
              cacheItemIndexNewsletters = u2_2.k(realm, newslettersItem, cache);
            }
            newslettersOsList.l(cacheItemIndexNewsletters);
          }
        }
      }
      OsList countriesOsList = new OsList(table.r(rowIndex), columnInfo.j);
      RealmList<DictionaryCode> countriesList = object.realmGet$countries();
      if (countriesList != null && countriesList.size() == countriesOsList.Z()) {
        int objectCount = countriesList.size();
        for (int i = 0; i < objectCount; i++) {
          DictionaryCode countriesItem = countriesList.get(i);
          Long cacheItemIndexCountries = cache.get(countriesItem);
          if (cacheItemIndexCountries == null) {
            cacheItemIndexCountries = q3_2.k(realm, countriesItem, cache);
          }
          countriesOsList.W(i, cacheItemIndexCountries);
        }
      } else {
        countriesOsList.K();
        if (countriesList != null) {
          for (DictionaryCode countriesItem : countriesList) {
            Long cacheItemIndexCountries = cache.get(countriesItem);
            if (cacheItemIndexCountries == null) {
              cacheItemIndexCountries = q3_2.k(realm, countriesItem, cache);
            }
            countriesOsList.l(cacheItemIndexCountries);
          }
        }
      }
      OsList statesOsList = new OsList(table.r(rowIndex), columnInfo.k);
      RealmList<DictionaryCode> statesList = object.realmGet$states();
      if (statesList != null && statesList.size() == statesOsList.Z()) {
        int objectCount = statesList.size();
        for (int i = 0; i < objectCount; i++) {
          DictionaryCode statesItem = statesList.get(i);
          Long cacheItemIndexStates = cache.get(statesItem);
          if (cacheItemIndexStates == null) {
            cacheItemIndexStates = q3_2.k(realm, statesItem, cache);
          }
          statesOsList.W(i, cacheItemIndexStates);
        }
      } else {
        statesOsList.K();
        if (statesList != null) {
          for (DictionaryCode statesItem : statesList) {
            Long cacheItemIndexStates = cache.get(statesItem);
            if (cacheItemIndexStates == null) {
              cacheItemIndexStates = q3_2.k(realm, statesItem, cache);
            }
            statesOsList.l(cacheItemIndexStates);
          }
        }
      }
    }
  }

  // Creates a proxy bound to the given row.
  public static w1_2 m(BaseRealm realm, n_2 row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // Fills the shared RealmObjectContext with the realm, the row, this table's column info, false
    // and an empty list before the constructor runs, so b() can copy them. a() is called on the
    // context only after the constructor returns.
    objectContext.g(realm, row, realm.X().e(Bootstrap.class), false, Collections.<String>emptyList());
    w1_2 obj = new w1_2();
    objectContext.a();
    return obj;
  }

  @Override
  public String toString() {
    // An object that RealmObject.isValid rejects returns this fixed text without reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: Bootstrap =
    // proxy[{urlMappings:RealmList<ContentUrlMapping>[2]},{listUrlMappings:RealmList<ListUrlMapping>[0]},{splashAd:null},...].
    // Only list sizes and whether the Ad is present appear, not their contents, and each list
    // getter call fills its cached wrapper.
    StringBuilder stringBuilder = new StringBuilder("Bootstrap = proxy[");
    stringBuilder.append("{urlMappings:");
    stringBuilder.append("RealmList<ContentUrlMapping>[").append(realmGet$urlMappings().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{listUrlMappings:");
    stringBuilder.append("RealmList<ListUrlMapping>[").append(realmGet$listUrlMappings().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{splashAd:");
    stringBuilder.append(realmGet$splashAd() != null ? "Ad" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{newsFilters:");
    stringBuilder.append("RealmList<NewsFilter>[").append(realmGet$newsFilters().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{newsletters:");
    stringBuilder.append("RealmList<NewsLetter>[").append(realmGet$newsletters().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{countries:");
    stringBuilder.append("RealmList<DictionaryCode>[").append(realmGet$countries().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{states:");
    stringBuilder.append("RealmList<DictionaryCode>[").append(realmGet$states().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Combines the realm path, the table name from o() and the key from T(). equals checks these
    // and also d0() and the version IDs, so proxies that are equal always get equal hashes.
    String realmName = b.f().getPath();
    String tableName = b.g().h().o();
    long rowIndex = b.g().T();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int. For key 5 the upper half is 0, so the term is 5. For key
    // 2^32 + 1 the shifted value is 1, and the XOR gives 2^32, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because of the getClass() comparison, only another w1_2 can be equal. A plain Bootstrap is
    // never equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    w1_2 aBootstrap = (w1_2) o;

    BaseRealm realm = b.f();
    BaseRealm otherRealm = aBootstrap.b.f();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    // Paths are compared null-safely, so two null paths count as equal.
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
    // Even with the same path, the two proxies also need equal d0() results and equal
    // getVersionID() values from their realms' f before the table and key are checked.
    if (realm.d0() != otherRealm.d0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = b.g().h().o();
    String otherTableName = aBootstrap.b.g().h().o();
    // Table names are compared null-safely in the same way as the paths.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    long index1 = b.g().T();
    long index2 = aBootstrap.b.g().T();
    // The keys from T() are compared last, and only after every earlier check has passed does the
    // method return true.
    if (index1 != index2) return false;

    return true;
  }
}
