function [x1, y1, x2, y2] = sarea(r, k, sz)
%SAREA Search area around the target r = [x y w h].
%   [x1, y1, x2, y2] = SAREA(r, k, sz) grows r by round(k*w) columns on the
%   left and right and round(k*h) rows above and below, clipped to an image
%   of size sz = [rows cols ...].
dx = round(k * r(3));
dy = round(k * r(4));
x1 = max(r(1) - dx, 1);
y1 = max(r(2) - dy, 1);
x2 = min(r(1) + r(3) - 1 + dx, sz(2));
y2 = min(r(2) + r(4) - 1 + dy, sz(1));
