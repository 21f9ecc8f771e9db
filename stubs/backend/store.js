// Stand-in for the app's backend, for running and testing the app on this machine.
// In-memory state and the JSON shapes the app's Gson models read (modelClass/*).
const crypto = require('crypto');

const PAGE_SIZE = 10;      // nearby users per getAllChatUser page; a nearby message reaches one page
const FREE_DAILY = 5;      // free nearby messages per UTC day
const PER_AD = 5;          // "Watch 1 ad to earn 5 free messages"
const AD_LIMIT = 20;       // "Daily limit: 20 ads per day"
const PASS_ADS = 20;       // "Watch 20 ads to unlock premium for 1 Hour"
const PASS_MS = 3600 * 1000;
const DAY_S = 24 * 3600;
const STARTED = Date.now();

const PLANS = [
  { id: 1, plan_name: 'Monthly', amount: '2.99', currency: 'usd', price_id: 'price_monthly', days: 30,
    description: 'Unlimited nearby messages, billed every month' },
  { id: 2, plan_name: 'Lifetime Premium', amount: '19.99', currency: 'usd', price_id: 'price_lifetime', days: 0,
    description: 'Unlimited nearby messages, one time payment' },
];
const REASONS = ['Spam', 'Harassment or bullying', 'Inappropriate content', 'Fake profile', 'Scam or fraud', 'Other']
  .map((name, i) => ({ id: i + 1, name }));

const db = {
  users: new Map(), sessions: new Map(), rooms: new Map(), uploads: new Map(),
  messages: [], blocks: [], reports: [], notifications: [], cards: [], subscriptions: [], contacts: [],
};
const seq = {};
const nextId = (k) => (seq[k] = (seq[k] || 0) + 1);

class ApiError extends Error {
  constructor(code, message) { super(message); this.code = code; }
}
const fail = (code, message) => { throw new ApiError(code, message); };

const iso = (ms = Date.now()) => new Date(ms).toISOString().replace(/\.\d{3}Z$/, 'Z');
const secs = (ms = Date.now()) => Math.floor(ms / 1000);
const today = () => new Date().toISOString().slice(0, 10);
const rand = (n = 12) => crypto.randomBytes(n).toString('hex');
const str = (v) => (v === undefined || v === null ? '' : String(v).trim());
const sha = (s) => crypto.createHash('sha256').update(s).digest('hex');

function referralCode() {
  let code;
  do code = crypto.randomBytes(6).toString('base64').replace(/[^A-Za-z0-9]/g, '').slice(0, 8).toUpperCase();
  while (code.length < 8 || [...db.users.values()].some((u) => u.referral_code === code));
  return code;
}

function day(u) {
  if (u.day.date !== today()) u.day = { date: today(), sent: 0, ads: 0 };
  return u.day;
}

function activeSub(u) {
  const now = secs();
  return db.subscriptions.filter((s) => s.user_id === u.id && s.status === 'active' && (s.end_date === 0 || s.end_date > now)).pop();
}
const latestSub = (u) => db.subscriptions.filter((s) => s.user_id === u.id).pop();
const passActive = (u) => u.passUntil > Date.now();
const passUsed = (u) => u.passDay === today() && !passActive(u);
const isPremium = (u) => Boolean(activeSub(u)) || passActive(u);

function premiumUntilMs(u) {
  const sub = activeSub(u);
  if (sub && sub.end_date === 0) return null;
  const ends = [sub ? sub.end_date * 1000 : 0, passActive(u) ? u.passUntil : 0];
  const max = Math.max(...ends);
  return max > 0 ? max : null;
}

function quota(u) {
  const d = day(u);
  const earned = d.ads * PER_AD;
  const total = FREE_DAILY + earned;
  return { total, sent: d.sent, earned, remaining: Math.max(0, total - d.sent),
    adsUsed: Math.max(0, Math.min(earned, d.sent - FREE_DAILY)) };
}

const pic = (u, base) => (u && u.profile ? base + u.profile : '');
const blockedEither = (a, b) => db.blocks.some((x) => (x.blocker === a && x.blocked === b) || (x.blocker === b && x.blocked === a));

function distanceKm(a, b) {
  const rad = (x) => (x * Math.PI) / 180;
  const dLat = rad(b.latitude - a.latitude), dLon = rad(b.longitude - a.longitude);
  const h = Math.sin(dLat / 2) ** 2 + Math.cos(rad(a.latitude)) * Math.cos(rad(b.latitude)) * Math.sin(dLon / 2) ** 2;
  return 12742 * Math.asin(Math.sqrt(h));
}

function nearby(me) {
  return [...db.users.values()]
    .filter((o) => o.id !== me.id && o.latitude !== null && !blockedEither(me.id, o.id))
    .map((o) => ({ o, d: distanceKm(me, o) }))
    .sort((x, y) => x.d - y.d || x.o.id - y.o.id)
    .map((x) => x.o);
}

function roomBetween(a, b) {
  for (const r of db.rooms.values()) if (r.members.includes(a) && r.members.includes(b)) return r;
  const r = { id: nextId('room'), members: [a, b], cleared: {}, started_by: null, started_at: null, created_at: iso() };
  db.rooms.set(r.id, r);
  return r;
}

function memberRoom(u, roomId) {
  const r = db.rooms.get(Number(str(roomId)));
  if (!r || !r.members.includes(u.id)) fail(404, 'Chat room not found');
  return r;
}

const visible = (r, u) => db.messages.filter((m) => m.room_id === r.id && m.chat_id > (r.cleared[u.id] || 0));
const otherOf = (r, u) => db.users.get(r.members.find((id) => id !== u.id));

function addMessage(r, from, text, type) {
  const now = iso();
  if (!r.started_at) Object.assign(r, { started_by: from.id, started_at: now });
  const m = { chat_id: nextId('chat'), room_id: r.id, user_id: from.id, message: text, message_type: type || 'text',
    read: false, created_at: now, updated_at: now };
  db.messages.push(m);
  return m;
}

function notify(to, from, type, m) {
  db.notifications.push({ id: nextId('notification'), user_id: to.id, other_user_id: from.id, detail_id: m.room_id,
    other_detail_id: m.chat_id, notification_type: type, read_status: 0, message: m.message,
    title: type === 2 ? `New message from ${from.name}` : `${from.name} sent a message to people nearby`,
    created_at: m.created_at, updated_at: m.created_at });
}

// ---- JSON shapes ----

function chatJson(m, base) {
  const s = db.users.get(m.user_id);
  return { chat_id: m.chat_id, created_at: m.created_at, lastName: '', message: m.message, message_type: m.message_type,
    profile_img: pic(s, base), room_id: String(m.room_id), updated_at: m.updated_at,
    userName: s ? s.name : 'Deleted user', user_id: m.user_id };
}

function subDetail(s, endAsString) {
  return { created_at: s.created_at, end_date: endAsString ? String(s.end_date) : s.end_date, id: s.id,
    is_cancelled: s.is_cancelled, is_pause: s.is_pause, plan_id: s.plan_id, plan_price: s.plan_price,
    start_date: s.start_date, status: s.status, stripe_subscription_id: s.stripe_subscription_id,
    subscription_schedule_id: s.subscription_schedule_id, updated_at: s.updated_at, user_id: s.user_id };
}

function userBase(u, base) {
  const sub = activeSub(u);
  return { created_at: u.created_at, dob: u.dob, email: u.email, id: u.id, is_delete: 0, is_disable: 0, is_notification: 1,
    is_subscription: sub ? 1 : 0, is_verify: '1', latitude: u.latitude === null ? '' : String(u.latitude),
    longitude: u.longitude === null ? '' : String(u.longitude), name: u.name, password: '', profile: pic(u, base),
    referral_code: u.referral_code, subscription_expire: sub ? sub.end_date : 0, subscription_plan_id: sub ? sub.plan_id : 0,
    updated_at: u.updated_at, user_name: u.user_name, verification_code: '' };
}

function loginData(u, base, popup) {
  const b = userBase(u, base);
  return { ...b, plan_id: b.subscription_plan_id, after_login_popup: popup ? 1 : 0 };
}

function profileData(u, base) {
  const sub = activeSub(u), last = sub || latestSub(u), until = premiumUntilMs(u);
  return { ...userBase(u, base), free_months: u.free_months, friends_referred: u.friends_referred,
    is_free_plan: sub && sub.free ? 1 : 0, premium_until: until ? secs(until) : null, stripe_customer_id: u.stripe_customer_id,
    subscription_detail: last ? subDetail(last) : null, subscription_status: last ? last.status : '' };
}

const reportsBy = (u) => db.reports.filter((r) => r.reporter === u.id).length;

function reportStatus(r) {
  if (!db.users.has(r.reported)) return 2;
  const reporters = new Set(db.reports.filter((x) => x.reported === r.reported).map((x) => x.reporter));
  return reporters.size >= 3 ? 1 : 0;
}

function cardJson(c, u) {
  const empty = { city: '', country: '', line1: '', line2: '', postal_code: '', state: '' };
  return { allow_redisplay: 'unspecified', billing_details: { address: empty, email: u.email, name: u.name, phone: '', tax_id: '' },
    card: { brand: c.brand, checks: { address_line1_check: '', address_postal_code_check: '', cvc_check: 'pass' }, country: 'US',
      display_brand: c.brand, exp_month: c.exp_month, exp_year: c.exp_year, fingerprint: c.fingerprint, funding: 'credit',
      generated_from: '', last4: c.last4, networks: { available: [c.brand], preferred: '' }, regulated_status: 'unregulated',
      three_d_secure_usage: { supported: true }, wallet: '' },
    created: c.created, customer: u.stripe_customer_id, customer_account: '', id: c.id, image: '', livemode: false,
    object: 'payment_method', type: 'card' };
}

function adsJson(u, message) {
  const d = day(u), prem = isPremium(u), until = premiumUntilMs(u), limit = d.ads >= AD_LIMIT;
  return { status: 200, message, data: { ads_watched_today: d.ads, free_messages: d.ads * PER_AD, message,
    premium_active: prem, premium_until: until ? iso(until) : '', status: 200, ads_remaining: Math.max(0, AD_LIMIT - d.ads),
    limit_reached: limit, can_watch_ads: !prem && !limit && quota(u).remaining === 0, is_pass_activated: passActive(u),
    is_pass_use: passUsed(u), show_ads_count: !prem } };
}

module.exports = {
  PAGE_SIZE, FREE_DAILY, PER_AD, AD_LIMIT, PASS_ADS, PASS_MS, DAY_S, STARTED, PLANS, REASONS, db, nextId, ApiError, fail,
  iso, secs, today, rand, str, sha, referralCode, day, activeSub, latestSub, passActive, passUsed, isPremium, quota, pic,
  blockedEither, nearby, roomBetween, memberRoom, visible, otherOf, addMessage, notify, chatJson, subDetail, loginData,
  profileData, reportsBy, reportStatus, cardJson, adsJson,
};
