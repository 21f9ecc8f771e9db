// Stand-in for the app's backend, for running and testing the app on this machine.
// REST under /api/ (api.js), uploaded profile pictures under /uploads/, Socket.IO at the default path.
// Start: node stubs/backend/server.js [--port N]   (or PORT=N; default 3020; listens on 127.0.0.1)
const http = require('http');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');
const S = require('./store');
const api = require('./api');

const argv = process.argv.slice(2);
const flag = argv.findIndex((a) => a === '--port' || a.startsWith('--port='));
const portArg = flag < 0 ? undefined : argv[flag].includes('=') ? argv[flag].split('=')[1] : argv[flag + 1];
const port = Number(portArg ?? process.env.PORT ?? 3020);
if (!Number.isInteger(port) || port < 0 || port > 65535) {
  console.error(`invalid port: ${portArg ?? process.env.PORT}`);
  process.exit(2);
}

const app = express();
const server = http.createServer(app);
const io = new Server(server);

app.disable('x-powered-by');
app.use(express.json({ limit: '1mb' }));
app.get('/uploads/:name', (req, res) => {
  const f = S.db.uploads.get(req.params.name);
  if (!f) return res.status(404).json({ code: 404, message: 'File not found' });
  res.type(f.type).send(f.buffer);
});
app.use('/api', api(io));
app.use((req, res) => res.status(404).json({ code: 404, message: `No route for ${req.method} ${req.path}` }));
app.use((err, req, res, next) => {
  if (err instanceof S.ApiError) return res.status(err.code).json({ code: err.code, message: err.message });
  if (err.type === 'entity.parse.failed') return res.status(400).json({ code: 400, message: 'Malformed JSON body' });
  if (err instanceof multer.MulterError) return res.status(400).json({ code: 400, message: `Upload rejected: ${err.message}` });
  console.error(err);
  res.status(500).json({ code: 500, message: 'Internal server error' });
});

io.on('connection', (socket) => {
  const m = /^Bearer\s+(\S+)/i.exec(socket.handshake.headers.authorization || '');
  const userId = m ? S.db.sessions.get(m[1]) : undefined;
  if (userId) socket.join(`user:${userId}`);
  socket.on('ConncetedChat', (roomId) => {
    const room = S.db.rooms.get(Number(S.str(roomId)));
    if (room && (!userId || room.members.includes(userId))) socket.join(`room:${room.id}`);
  });
});

server.listen(port, '127.0.0.1', () => console.log(`backend stand-in listening on http://127.0.0.1:${server.address().port}`));

function stop() {
  io.close(() => process.exit(0));
  server.closeAllConnections();
  setTimeout(() => process.exit(0), 2000).unref();
}
process.on('SIGTERM', stop);
process.on('SIGINT', stop);
