// Stand-in for the app's backend, for running and testing the app on this machine.
// The 35 REST endpoints of data/APiInterface.kt, mounted under /api/.
const path = require('path');
const express = require('express');
const multer = require('multer');
const S = require('./store');

const { db, fail, str, iso, secs } = S;
const EMAIL = /^[^\s@]+@[^\s@]+\.[^\s@]+$/;
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: 10 * 1024 * 1024 } });
const base = (req) => `${req.protocol}://${req.get('host')}`;
const common = (res, message, extra) => res.json({ code: 200, message, ...extra });

function auth(req, res, next) {
  const m = /^Bearer\s+(\S+)/i.exec(req.get('authorization') || '');
  const user = m && db.users.get(db.sessions.get(m[1]));
  if (!user) return res.status(401).json({ code: 401, message: 'Session expired, please log in again' });
  req.user = user;
  req.token = m[1];
  next();
}

function coords(lat, lng) {
  const latitude = Number(str(lat)), longitude = Number(str(lng));
  if (!str(lat) || !str(lng) || !Number.isFinite(latitude) || !Number.isFinite(longitude) || Math.abs(latitude) > 90 || Math.abs(longitude) > 180)
    fail(400, 'A valid latitude and longitude are required');
  return { latitude, longitude };
}

function userById(id) {
  const u = db.users.get(Number(str(id)));
  if (!u) fail(404, 'User not found');
  return u;
}

module.exports = function api(io) {
  const r = express.Router();
  const emitMessage = (m, req) => io.to(`room:${m.room_id}`).except(`user:${m.user_id}`)
    .emit('newMessage', String(m.room_id), S.chatJson(m, base(req)));

  // ---- account ----
  r.post('/sign_up', (req, res) => {
    const b = req.body || {};
    const [name, user_name, email, password, dob, code] = [b.name, b.user_name, b.email, b.password, b.dob, b.referral_code].map(str);
    if (!name || !user_name || !email || !password || !dob) fail(400, 'Name, username, email, password and date of birth are required');
    if (!EMAIL.test(email)) fail(400, 'Please enter a valid email address');
    if (String(b.password) !== String(b.confirm_password ?? '')) fail(400, 'Password and confirm password do not match');
    const users = [...db.users.values()];
    if (users.some((u) => u.email.toLowerCase() === email.toLowerCase())) fail(409, 'This email is already registered');
    if (users.some((u) => u.user_name.toLowerCase() === user_name.toLowerCase())) fail(409, 'This username is already taken');
    const referrer = code && users.find((u) => u.referral_code.toLowerCase() === code.toLowerCase());
    if (code && !referrer) fail(400, 'Invalid referral code');
    const now = iso();
    const u = { id: S.nextId('user'), name, user_name, email, password: S.sha(String(b.password)), dob, referral_code: S.referralCode(),
      referred_by: referrer ? referrer.id : null, friends_referred: 0, free_months: 0, profile: '', device_token: '', device_type: '',
      latitude: null, longitude: null, stripe_customer_id: `cus_${S.rand(7)}`, logins: 0, passUntil: 0, passDay: '',
      day: { date: S.today(), sent: 0, ads: 0 }, created_at: now, updated_at: now };
    db.users.set(u.id, u);
    if (referrer) { referrer.friends_referred += 1; referrer.free_months += 1; }
    common(res, 'Account created successfully, please log in');
  });

  r.post('/log_in', (req, res) => {
    const b = req.body || {};
    const email = str(b.email);
    if (!email || !str(b.password)) fail(400, 'Email and password are required');
    const u = [...db.users.values()].find((x) => x.email.toLowerCase() === email.toLowerCase());
    if (!u) fail(404, 'No account found with this email');
    if (u.password !== S.sha(String(b.password))) fail(400, 'Incorrect password');
    const token = S.rand(24);
    db.sessions.set(token, u.id);
    Object.assign(u, { device_token: str(b.device_token), device_type: str(b.device_type), logins: u.logins + 1 });
    res.json({ auth_token: token, data: S.loginData(u, base(req), u.logins === 1), message: 'Logged in successfully',
      status: 200, reportCount: S.reportsBy(u) });
  });

  r.post('/forget_password', (req, res) => {
    const email = str((req.body || {}).email);
    if (!EMAIL.test(email)) fail(400, 'Please enter a valid email address');
    if (![...db.users.values()].some((u) => u.email.toLowerCase() === email.toLowerCase())) fail(404, 'No account found with this email');
    common(res, `Password reset instructions have been sent to ${email}`);
  });

  const p = { get: (route, ...h) => r.get(route, auth, ...h), post: (route, ...h) => r.post(route, auth, ...h) };

  p.post('/log_out', (req, res) => {
    db.sessions.delete(req.token);
    common(res, 'Logged out successfully');
  });

  p.post('/deleteAccount', (req, res) => {
    const id = req.user.id;
    for (const [t, uid] of db.sessions) if (uid === id) db.sessions.delete(t);
    if (req.user.profile) db.uploads.delete(path.basename(req.user.profile));
    db.users.delete(id);
    io.in(`user:${id}`).disconnectSockets(true);
    const keep = (list, fn) => list.splice(0, list.length, ...list.filter(fn));
    keep(db.blocks, (x) => x.blocker !== id && x.blocked !== id);
    keep(db.reports, (x) => x.reporter !== id);
    keep(db.notifications, (x) => x.user_id !== id);
    keep(db.cards, (x) => x.user_id !== id);
    common(res, 'Account deleted successfully');
  });

  p.get('/getProfile', (req, res) => res.json({ data: S.profileData(req.user, base(req)), message: 'Profile fetched successfully', status: 200 }));

  p.post('/edit_profile', upload.single('profile'), (req, res) => {
    const u = req.user, name = str((req.body || {}).name);
    if (!name) fail(400, 'Please enter your name');
    if (req.file) {
      if (u.profile) db.uploads.delete(path.basename(u.profile));
      const ext = (path.extname(req.file.originalname || '').replace(/[^.\w]/g, '') || '.jpg').toLowerCase();
      const file = `${u.id}-${S.rand(6)}${ext}`;
      db.uploads.set(file, { buffer: req.file.buffer, type: req.file.mimetype || 'application/octet-stream' });
      u.profile = `/uploads/${file}`;
    }
    Object.assign(u, { name, updated_at: iso() });
    res.json({ auth_token: req.token, data: S.loginData(u, base(req), false), message: 'Profile updated successfully',
      status: 200, reportCount: S.reportsBy(u) });
  });

  p.post('/change_password', (req, res) => {
    const b = req.body || {};
    if (!str(b.current_password) || !str(b.new_password)) fail(400, 'Current and new password are required');
    if (req.user.password !== S.sha(String(b.current_password))) fail(400, 'Current password is incorrect');
    if (String(b.new_password) !== String(b.confirm_password ?? '')) fail(400, 'New password and confirm password do not match');
    if (b.new_password === b.current_password) fail(400, 'New password must be different from the current password');
    Object.assign(req.user, { password: S.sha(String(b.new_password)), updated_at: iso() });
    common(res, 'Password changed successfully');
  });

  p.post('/contactus', (req, res) => {
    const email = str((req.body || {}).email), message = str((req.body || {}).message);
    if (!EMAIL.test(email)) fail(400, 'Please enter a valid email address');
    if (!message) fail(400, 'Please enter a message');
    db.contacts.push({ id: S.nextId('contact'), user_id: req.user.id, email, message, created_at: iso() });
    common(res, 'Thank you for contacting us, we will get back to you soon');
  });

  // ---- nearby users and chat ----
  p.get('/getAllChatUser', (req, res) => {
    const me = req.user, b = base(req);
    Object.assign(me, coords(req.query.latitude, req.query.longitude));
    const page = Math.max(1, parseInt(str(req.query.pageNo), 10) || 1);
    const data = S.nearby(me).slice((page - 1) * S.PAGE_SIZE, page * S.PAGE_SIZE).map((o) => {
      const room = S.roomBetween(me.id, o.id), msgs = S.visible(room, me), last = msgs[msgs.length - 1];
      return { lastMessage: last ? last.message : '', lastMessageTime: last ? last.created_at : '',
        messageCount: msgs.filter((m) => m.user_id !== me.id && !m.read).length, profile: S.pic(o, b),
        room_id: String(room.id), userName: o.name, user_id: o.id };
    });
    const q = S.quota(me);
    res.json({ data, message: data.length ? 'Nearby users fetched successfully' : 'No more nearby users', status: 200,
      remaining: q.remaining, total_message: q.total, sent_to: q.sent, earnedMessage: q.earned, adsUsedMessage: q.adsUsed,
      isUnlimited: S.isPremium(me), is_pass_use: S.passUsed(me) });
  });

  p.post('/sendNearbyMessage', (req, res) => {
    const me = req.user, b = req.body || {}, text = str(b.message);
    if (!text) fail(400, 'Please enter a message');
    Object.assign(me, coords(b.latitude, b.longitude));
    const to = S.nearby(me).slice(0, S.PAGE_SIZE);
    if (!to.length) fail(404, 'No nearby users found');
    const unlimited = S.isPremium(me);
    if (!unlimited && S.quota(me).remaining <= 0) fail(400, 'You have used all your free messages for today, watch ads to earn more');
    for (const o of to) {
      const m = S.addMessage(S.roomBetween(me.id, o.id), me, text, 'text');
      S.notify(o, me, 1, m);
      emitMessage(m, req);
    }
    if (!unlimited) S.day(me).sent += 1;
    const started = [...db.rooms.values()].filter((x) => x.started_by === me.id && x.started_at.startsWith(S.today())).length;
    res.json({ message: `Message sent to ${to.length} nearby ${to.length === 1 ? 'user' : 'users'}`, new_rooms_today: started,
      remaining: S.quota(me).remaining, sent_to: to.length, status: 200 });
  });

  p.get('/getAllMessages', (req, res) => {
    const room = S.memberRoom(req.user, req.query.roomID), other = S.otherOf(room, req.user), b = base(req);
    const data = S.visible(room, req.user).map((m) => S.chatJson(m, b));
    res.json({ data, message: 'Messages fetched successfully', status: 200, total: data.length,
      userProfile: { profile_img: S.pic(other, b), userName: other ? other.name : 'Deleted user' } });
  });

  p.post('/sendMessage', (req, res) => {
    const b = req.body || {}, me = req.user, room = S.memberRoom(me, b.room_id), other = S.otherOf(room, me), text = str(b.message);
    if (!text) fail(400, 'Please enter a message');
    if (!other) fail(404, 'This user no longer exists');
    if (S.blockedEither(me.id, other.id)) fail(400, 'You cannot send messages to this user');
    const m = S.addMessage(room, me, text, str(b.message_type));
    S.notify(other, me, 2, m);
    emitMessage(m, req);
    res.json({ data: S.chatJson(m, base(req)), message: 'Message sent successfully', status: 200 });
  });

  p.post('/markRead', (req, res) => {
    const room = S.memberRoom(req.user, (req.body || {}).room_id);
    db.messages.forEach((m) => { if (m.room_id === room.id && m.user_id !== req.user.id) m.read = true; });
    db.notifications.forEach((n) => { if (n.user_id === req.user.id && n.detail_id === room.id) n.read_status = 1; });
    common(res, 'Messages marked as read');
  });

  p.post('/deleteChatForMe', (req, res) => {
    const room = S.memberRoom(req.user, (req.body || {}).room_id);
    const last = S.visible(room, req.user).pop();
    if (last) room.cleared[req.user.id] = last.chat_id;
    common(res, 'Chat deleted successfully');
  });

  // ---- blocks and reports ----
  p.post('/blockUser', (req, res) => {
    const b = req.body || {}, me = req.user, type = str(b.type), other = userById(b.blocked_user_id);
    if (other.id === me.id) fail(400, 'You cannot block yourself');
    const i = db.blocks.findIndex((x) => x.blocker === me.id && x.blocked === other.id);
    if (type === '1') {
      if (i < 0) db.blocks.push({ block_id: S.nextId('block'), blocker: me.id, blocked: other.id, blocked_at: iso() });
      return common(res, `${other.name} has been blocked`);
    }
    if (type !== '0' && type !== '2') fail(400, 'Invalid block type');
    if (i < 0) fail(404, 'This user is not blocked');
    db.blocks.splice(i, 1);
    common(res, `${other.name} has been unblocked`);
  });

  p.get('/blockList', (req, res) => {
    const data = db.blocks.filter((x) => x.blocker === req.user.id).reverse().map((x) => {
      const o = db.users.get(x.blocked);
      return { block_id: x.block_id, blocked_at: x.blocked_at, blocked_user_id: x.blocked, profile_img: S.pic(o, base(req)), userName: o.name };
    });
    res.json({ data, status: 200, total: data.length });
  });

  p.get('/getAllReportUserListing', (req, res) => {
    const at = iso(S.STARTED);
    res.json({ data: S.REASONS.map((x) => ({ created_at: at, id: x.id, name: x.name, updated_at: at })), status: 200 });
  });

  p.post('/reportUser', (req, res) => {
    const b = req.body || {}, me = req.user, other = userById(b.reported_user_id);
    const reason = S.REASONS.find((x) => String(x.id) === str(b.reason));
    if (other.id === me.id) fail(400, 'You cannot report yourself');
    if (!reason) fail(400, 'Please select a reason');
    if (db.reports.some((x) => x.reporter === me.id && x.reported === other.id && S.reportStatus(x) !== 2)) fail(409, 'You have already reported this user');
    db.reports.push({ report_id: S.nextId('report'), reporter: me.id, reported: other.id, reason: reason.name,
      description: str(b.description), reported_at: iso(), userName: other.name });
    common(res, 'User reported successfully', { reportCount: S.reportsBy(me) });
  });

  p.get('/reportList', (req, res) => {
    const data = db.reports.filter((x) => x.reporter === req.user.id).reverse().map((x) => {
      const o = db.users.get(x.reported);
      return { description: x.description, profile_img: S.pic(o, base(req)), reason: x.reason, report_id: x.report_id,
        reported_at: x.reported_at, reported_user_id: x.reported, status: S.reportStatus(x), userName: o ? o.name : x.userName };
    });
    res.json({ data, status: 200, total: data.length });
  });

  // ---- notifications ----
  p.get('/get_notification', (req, res) => {
    const data = db.notifications.filter((n) => n.user_id === req.user.id).reverse().map(({ ...n }) => n);
    res.json({ current_page: 1, data, message: data.length ? 'Notifications fetched successfully' : 'No notifications yet',
      notification_count: data.filter((n) => !n.read_status).length, status: 200, total: data.length, total_page: 1 });
  });

  p.post('/delete_notification', (req, res) => {
    const id = Number(str((req.body || {}).notification_id));
    const i = db.notifications.findIndex((n) => n.id === id && n.user_id === req.user.id);
    if (i < 0) fail(404, 'Notification not found');
    db.notifications.splice(i, 1);
    common(res, 'Notification deleted successfully');
  });

  // ---- ads and the premium hour pass ----
  p.get('/ad-status', (req, res) => res.json(S.adsJson(req.user, 'Ad status fetched successfully')));

  p.post('/watch-ad', (req, res) => {
    const u = req.user, d = S.day(u);
    if (S.isPremium(u)) fail(400, 'Premium users have no ads to watch');
    if (d.ads >= S.AD_LIMIT) fail(400, 'Your daily ad limit is reached');
    if (S.quota(u).remaining > 0) fail(400, 'First finish all your free messages then watch ads');
    d.ads += 1;
    res.json(S.adsJson(u, `You earned ${S.PER_AD} free messages`));
  });

  p.post('/activePass', (req, res) => {
    const u = req.user, ads = S.day(u).ads;
    if (S.activeSub(u)) fail(400, 'You already have an active premium subscription');
    if (S.passActive(u)) fail(400, 'Your Premium Hour Pass is already active');
    if (u.passDay === S.today()) fail(400, 'You have already used today\'s Premium Hour Pass');
    if (ads < S.PASS_ADS) fail(400, `Watch ${S.PASS_ADS - ads} more ads to unlock the Premium Hour Pass`);
    Object.assign(u, { passUntil: Date.now() + S.PASS_MS, passDay: S.today() });
    common(res, 'Premium Hour Pass activated for 1 hour');
  });

  // ---- plans, cards and subscriptions ----
  p.get('/get-subscriptionplan', (req, res) => {
    const sub = S.activeSub(req.user), at = iso(S.STARTED);
    const data = S.PLANS.map((p) => {
      const mine = sub && sub.plan_id === p.id ? sub : null;
      return { amount: p.amount, created_at: at, currency: p.currency, description: p.description, id: p.id,
        is_cancelled: mine ? mine.is_cancelled : 0, plan_name: p.plan_name, price_id: p.price_id, is_active: mine ? '1' : '0',
        status: mine ? mine.status : 'inactive', is_pause: mine ? mine.is_pause : 0 };
    });
    res.json({ data, message: 'Subscription plans fetched successfully', status: 200 });
  });

  p.get('/checkSubscription', (req, res) => {
    const sub = S.activeSub(req.user) || S.latestSub(req.user);
    if (!sub) fail(404, 'No subscription found');
    res.json({ data: S.subDetail(sub, true), message: 'Subscription fetched successfully', status: 200 });
  });

  p.post('/generate-add-card', (req, res) => {
    const secret = `seti_${S.rand(12)}_secret_${S.rand(12)}`;
    req.user.setupSecret = secret;
    common(res, 'Setup intent created', { client_secret: secret });
  });

  p.post('/add-card', (req, res) => {
    const id = str((req.body || {}).payment_method_id), u = req.user;
    if (!id) fail(400, 'payment_method_id is required');
    if (!u.setupSecret) fail(400, 'Call generate-add-card before adding a card');
    if (db.cards.some((c) => c.id === id)) fail(409, 'This card is already saved');
    const hash = S.sha(id), digits = id.replace(/\D/g, '');
    const brand = ['visa', 'mastercard', 'amex', 'discover'].find((x) => id.toLowerCase().includes(x)) || 'visa';
    db.cards.push({ id, user_id: u.id, brand, last4: digits.length >= 4 ? digits.slice(-4) : String(parseInt(hash.slice(0, 8), 16) % 10000).padStart(4, '0'),
      exp_month: 12, exp_year: new Date().getUTCFullYear() + 4, fingerprint: hash.slice(0, 16), created: secs() });
    u.setupSecret = null;
    common(res, 'Card added successfully');
  });

  p.get('/card-list', (req, res) => res.json({ data: db.cards.filter((c) => c.user_id === req.user.id).map((c) => S.cardJson(c, req.user)), status: 200 }));

  p.post('/delete-card', (req, res) => {
    const id = str((req.body || {}).payment_method);
    const i = db.cards.findIndex((c) => c.id === id && c.user_id === req.user.id);
    if (i < 0) fail(404, 'Card not found');
    db.cards.splice(i, 1);
    common(res, 'Card deleted successfully');
  });

  p.post('/create-subscription', (req, res) => {
    const b = req.body || {}, u = req.user, plan = S.PLANS.find((p) => String(p.id) === str(b.plan_id));
    if (!plan) fail(400, 'Invalid plan');
    if (!db.cards.some((c) => c.id === str(b.payment_method) && c.user_id === u.id)) fail(400, 'Please select a saved card');
    const active = S.activeSub(u);
    if (active && (active.plan_id === plan.id || active.end_date === 0)) fail(409, 'You already have this subscription');
    db.subscriptions.forEach((s) => { if (s.user_id === u.id && s.status === 'incomplete') s.status = 'incomplete_expired'; });
    const now = secs(), secret = `pi_${S.rand(12)}_secret_${S.rand(12)}`;
    db.subscriptions.push({ id: S.nextId('subscription'), user_id: u.id, plan_id: plan.id, plan_price: plan.amount, status: 'incomplete',
      is_cancelled: 0, is_pause: 0, start_date: now, end_date: plan.days ? now + plan.days * S.DAY_S : 0, free: false,
      card: str(b.payment_method), client_secret: secret, stripe_subscription_id: `sub_${S.rand(12)}`,
      subscription_schedule_id: '', created_at: iso(), updated_at: iso() });
    common(res, 'Subscription created, confirm the payment to activate it', { client_secret: secret });
  });

  p.post('/subscriptionCancel', (req, res) => {
    const sub = S.activeSub(req.user) || db.subscriptions.filter((s) => s.user_id === req.user.id && s.status === 'incomplete').pop();
    if (!sub) fail(404, 'No active subscription found');
    if (sub.end_date === 0 && sub.status === 'active') fail(400, 'A lifetime plan cannot be cancelled');
    if (sub.is_cancelled) fail(400, 'This subscription is already cancelled');
    Object.assign(sub, { is_cancelled: 1, status: sub.status === 'incomplete' ? 'canceled' : sub.status, updated_at: iso() });
    common(res, sub.status === 'active' ? 'Subscription cancelled, premium stays active until the end of the period' : 'Subscription cancelled');
  });

  p.post('/pauseResumeSubscription', (req, res) => {
    const action = str((req.body || {}).action).toLowerCase(), sub = S.activeSub(req.user);
    if (action !== 'pause' && action !== 'resume') fail(400, 'action must be "pause" or "resume"');
    if (!sub || sub.end_date === 0) fail(404, 'No active monthly subscription found');
    if (sub.is_cancelled) fail(400, 'This subscription is cancelled');
    if ((action === 'pause') === Boolean(sub.is_pause)) fail(400, `Autopay is already ${action === 'pause' ? 'paused' : 'active'}`);
    Object.assign(sub, { is_pause: action === 'pause' ? 1 : 0, updated_at: iso() });
    common(res, action === 'pause' ? 'Autopay paused' : 'Autopay resumed');
  });

  p.post('/activate-referral-plan', (req, res) => {
    const u = req.user;
    if (u.free_months <= 0) fail(400, 'You have no free months, refer a friend to earn one');
    if (S.activeSub(u)) fail(409, 'You already have an active subscription');
    const now = secs(), plan = S.PLANS[0];
    u.free_months -= 1;
    db.subscriptions.push({ id: S.nextId('subscription'), user_id: u.id, plan_id: plan.id, plan_price: plan.amount, status: 'active',
      is_cancelled: 0, is_pause: 0, start_date: now, end_date: now + plan.days * S.DAY_S, free: true, card: '', client_secret: '',
      stripe_subscription_id: `free_${S.rand(8)}`, subscription_schedule_id: '', created_at: iso(), updated_at: iso() });
    common(res, 'Your free month is now active');
  });

  return r;
};
